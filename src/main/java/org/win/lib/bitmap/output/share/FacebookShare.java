package org.win.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import org.win.lib.app.AppPackages;

public class FacebookShare {

    public static void share(Activity activity, Uri uri) {
        ShareToApp.share(activity, AppPackages.FACEBOOK, null, null, uri);
    }
}
