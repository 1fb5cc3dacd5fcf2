package org.cyvirix.libcommoncollage.widget.background;

import android.graphics.Bitmap;

import org.win.lib.cache.BitmapCache;
import org.win.lib.resource.ResourceBitmap;

/**
 * A background whose picture is kept in the shared bitmap cache under a key (a blurred photo or a
 * picked gallery picture).
 */
public class ImageBackgroundRes extends ResourceBitmap {
    private String bitmapKey;

    public void setBitmapKey(String key) {
        bitmapKey = key;
    }

    public void setCacheKey(String key) {
        bitmapKey = key;
    }

    @Override
    public Bitmap getImageBitmap() {
        return bitmapKey == null ? null : BitmapCache.get(bitmapKey);
    }

    @Override
    public Bitmap getIconBitmap() {
        return getImageBitmap();
    }
}
