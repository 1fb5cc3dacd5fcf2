package org.win.lib.cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps kept under a key for the whole app. The cache holds its own copies: a caller may recycle
 * what it put or what it got without spoiling the cached pixels.
 */
public final class BitmapCache {
    private static final Map<String, Bitmap> BITMAPS = new HashMap<>();

    private BitmapCache() {
    }

    /** A copy of the bitmap under key, or null when there is none. */
    public static synchronized Bitmap get(String key) {
        Bitmap bitmap = BITMAPS.get(key);
        return bitmap == null ? null : bitmap.copy(bitmap.getConfig(), true);
    }

    /** Keeps a copy of bitmap under key, replacing (and recycling) the one held before. */
    public static synchronized void put(String key, Bitmap bitmap) {
        recycle(BITMAPS.put(key, bitmap.copy(bitmap.getConfig(), true)));
    }

    public static synchronized void remove(String key) {
        recycle(BITMAPS.remove(key));
    }

    private static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
