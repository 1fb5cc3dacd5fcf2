package org.win.lib.filter.gpu;

import android.graphics.Bitmap;

/**
 * Receives a filtered bitmap, on the main thread.
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
