package photoeditor.snapgrid.photocollage;

import android.content.Context;
import android.util.Log;

/**
 * Records a usage event (category, action, label) in the log.
 */
public class EventTracker {

    public static void logEvent(Context context, String category, String action, String label) {
        Log.i("EventTracker", category + "/" + action + "/" + label);
    }
}
