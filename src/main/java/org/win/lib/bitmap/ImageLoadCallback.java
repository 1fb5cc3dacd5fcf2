package org.win.lib.bitmap;

import android.graphics.Bitmap;

/** Told on the main thread what ImageLoader decoded (null when the Uri could not be read). */
public interface ImageLoadCallback {
    void onImageLoaded(Bitmap bitmap);
}
