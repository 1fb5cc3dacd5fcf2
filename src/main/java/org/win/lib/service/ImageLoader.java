package org.win.lib.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from a URL on a worker thread and hands it to the callback on the main thread.
 * Pictures already loaded come back at once from memory.
 */
public class ImageLoader {

    public interface ImageCallback {
        void onLoaded(Bitmap image);

        void onFailed(Exception err);
    }

    private static final java.util.Map<String, Bitmap> loaded = new java.util.HashMap<String, Bitmap>();

    /** The picture when it is already loaded, else null and the callback hears of it later. */
    public Bitmap loadImage(Context context, final String url, final ImageCallback callback) {
        synchronized (loaded) {
            Bitmap bitmap = loaded.get(url);
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (bitmap == null) {
                        throw new java.io.IOException("not a picture: " + url);
                    }
                    synchronized (loaded) {
                        loaded.put(url, bitmap);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(bitmap);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(e);
                        }
                    });
                }
            }
        }).start();
        return null;
    }
}
