package org.win.lib.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Hands text to the system share.
 */
public class ShareUtil {

    /**
     * Shares text through a chooser, or straight to packageName when it is not null.
     */
    public static void shareText(Activity activity, String packageName, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (packageName != null) {
            intent.setPackage(packageName);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
                activity.startActivity(Intent.createChooser(intent, title));
            }
        } else {
            activity.startActivity(Intent.createChooser(intent, title));
        }
    }
}
