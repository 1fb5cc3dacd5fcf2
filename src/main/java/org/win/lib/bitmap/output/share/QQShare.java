package org.win.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import org.win.lib.app.AppPackages;

public class QQShare {

    public static void share(Activity activity, Uri uri) {
        ShareToApp.share(activity, AppPackages.QQ, null, null, uri);
    }
}
