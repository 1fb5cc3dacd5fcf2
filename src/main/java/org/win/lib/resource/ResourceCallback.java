package org.win.lib.resource;

import android.graphics.Bitmap;

/**
 * Receives an icon loaded in the background.
 */
public interface ResourceCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
