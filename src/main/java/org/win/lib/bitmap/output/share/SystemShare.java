package org.win.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends an image through the system's share chooser, or to one app.
 */
public class SystemShare {

    public static void share(Activity activity, Uri uri) {
        ShareToApp.start(activity, Intent.createChooser(ShareToApp.imageIntent(uri, null, null), null));
    }

    public static void shareToApp(Activity activity, String packageName, Uri uri) {
        ShareToApp.share(activity, packageName, null, null, uri);
    }
}
