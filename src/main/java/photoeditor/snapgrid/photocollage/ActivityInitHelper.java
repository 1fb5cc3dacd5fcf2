package photoeditor.snapgrid.photocollage;

import android.app.Activity;
import android.content.Context;

import ads.core.AdSdk;

/**
 * What a screen needs before it shows ads: the ad layer started once, and the ad setting (AdConfig).
 */
public class ActivityInitHelper {

    public static void init(Activity activity) {
        if (isAdEnabled(activity)) {
            AdSdk.getInstance().initSdk(activity.getApplication());
        }
    }

    public static boolean isAdEnabled(Context context) {
        return AdConfig.isAdEnabled(context);
    }
}
