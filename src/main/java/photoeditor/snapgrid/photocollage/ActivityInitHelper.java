package photoeditor.snapgrid.photocollage;

import android.app.Activity;
import android.content.Context;

import org.win.lib.util.PreferencesUtil;

/**
 * The app's settings. "app_settings"/"ad_enabled" ("false" turns them off) decides whether the
 * screens show ads; Home writes its default on the first launch.
 */
public class ActivityInitHelper {

    public static void init(Activity activity) {
        if (PreferencesUtil.get(activity, "app_settings", "ad_enabled") == null) {
            PreferencesUtil.save(activity, "app_settings", "ad_enabled", "true");
        }
    }

    public static boolean isAdEnabled(Context context) {
        return !"false".equals(PreferencesUtil.get(context, "app_settings", "ad_enabled"));
    }

    public static boolean canShowAd(Activity activity) {
        return isAdEnabled(activity);
    }

    public static boolean shouldShowBanner(Activity activity) {
        return isAdEnabled(activity);
    }
}
