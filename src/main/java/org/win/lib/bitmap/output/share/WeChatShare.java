package org.win.lib.bitmap.output.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.win.lib.app.AppPackages;

public class WeChatShare {

    public static void shareToMoments(Activity activity, Uri uri, String text) {
        share(activity, uri, text, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    public static void shareToChat(Activity activity, Uri uri, String text) {
        share(activity, uri, text, "com.tencent.mm.ui.tools.ShareImgUI");
    }

    private static void share(Activity activity, Uri uri, String text, String screen) {
        Intent intent = ShareToApp.imageIntent(uri, null, text);
        intent.setComponent(new ComponentName(AppPackages.WECHAT, screen));
        ShareToApp.start(activity, intent);
    }
}
