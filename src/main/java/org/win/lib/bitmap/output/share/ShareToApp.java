package org.win.lib.bitmap.output.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Sends an image with ACTION_SEND to one app.
 */
public class ShareToApp {

    public static void share(Activity activity, String packageName, String subject, String text, Uri uri) {
        Intent intent = imageIntent(uri, subject, text);
        intent.setPackage(packageName);
        start(activity, intent);
    }

    static Intent imageIntent(Uri uri, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (text != null && !text.isEmpty()) intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * A target app that is not installed gets a short notice instead.
     */
    static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "App not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
