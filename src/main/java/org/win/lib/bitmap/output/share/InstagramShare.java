package org.win.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import org.win.lib.app.AppPackages;

public class InstagramShare {

    /**
     * withCaption adds the app's share text as the caption.
     */
    public static void share(Activity activity, Uri uri, boolean withCaption) {
        ShareToApp.share(activity, AppPackages.INSTAGRAM, null,
                withCaption ? ShareTextProvider.getShareText(activity) : null, uri);
    }
}
