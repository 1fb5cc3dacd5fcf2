package org.win.lib.bitmap.output.save;

import android.net.Uri;

/** Told on the main thread how a FileSaver save ended. */
public interface SaveCallback {
    void onSaveDone(String path, Uri uri);

    void onSaveFailed(Exception e);
}
