package photoeditor.snapgrid.photocollage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

/**
 * Small helpers shared by the app's screens.
 */
public class CollageUtils {

    /**
     * Shows a short message near the given view. A duration above 0 means long, anything else
     * (Toast.LENGTH_SHORT, -1) short.
     */
    public static void showMessage(View view, String message, int duration) {
        Toast.makeText(view.getContext(), message, duration > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves the editor when no ad is shown on the way out.
     */
    public static void exitApp(Activity activity) {
        activity.finish();
    }

    public static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale != null && "zh".equals(locale.getLanguage());
    }

    /**
     * Whether the collage editor shows its ad.
     */
    public static boolean getCollageParam(Context context) {
        return ActivityInitHelper.isAdEnabled(context);
    }
}
