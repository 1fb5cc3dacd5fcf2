package org.win.lib.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

/** Decodes a photo as BitmapUtil.loadBitmap does, on a worker thread. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(final Activity activity, final Uri uri, final int maxSize, final ImageLoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtil.loadBitmap(activity, uri, maxSize);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onImageLoaded(bitmap);
                    }
                });
            }
        }).start();
    }
}
