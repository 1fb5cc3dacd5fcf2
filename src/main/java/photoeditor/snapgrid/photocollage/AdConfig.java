package photoeditor.snapgrid.photocollage;

import android.content.Context;

/**
 * Whether the app shows ads at all: the "ad_enabled" setting of the preferences file "ad_config",
 * on unless turned off.
 */
public class AdConfig {

    public static boolean isAdEnabled(Context context) {
        return context.getSharedPreferences("ad_config", Context.MODE_PRIVATE).getBoolean("ad_enabled", true);
    }
}
