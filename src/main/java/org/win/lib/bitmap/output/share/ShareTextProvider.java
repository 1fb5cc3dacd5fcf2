package org.win.lib.bitmap.output.share;

import android.content.Context;

/**
 * The text that goes with a shared image: the app's name as a hashtag.
 */
public class ShareTextProvider {

    public static String getShareText(Context context) {
        CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return "#" + name.toString().replace(" ", "");
    }
}
