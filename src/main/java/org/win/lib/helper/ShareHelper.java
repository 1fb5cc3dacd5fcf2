package org.win.lib.helper;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Makes the image the share screen shows known to the gallery.
 */
public class ShareHelper {
    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        String uri = activity.getIntent().getStringExtra("uri");
        String path = uri == null ? null : Uri.parse(uri).getPath();
        if (path != null) {
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, null);
        }
    }
}
