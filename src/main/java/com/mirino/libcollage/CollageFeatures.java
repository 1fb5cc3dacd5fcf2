package com.mirino.libcollage;

import android.content.Context;

import com.mirino.libbecommoncollage.BackgroundImages;

/**
 * Collage sizes by quality name, and the app's feature switches: no VIP purchase exists, so no
 * user is VIP; the "new" badge on store groups is off.
 */
public class CollageFeatures {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int getImageSize(String quality) {
        return BackgroundImages.getOutputSize(quality) * 3 / 4;
    }

    public static int getOutputSize(String quality) {
        return BackgroundImages.getOutputSize(quality);
    }

    public static boolean isVipUser(Context context) {
        return false;
    }

    public static boolean isNewBadgeEnabled(Context context) {
        return false;
    }
}
