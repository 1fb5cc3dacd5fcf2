/*
 * Extends the shared bitmap resource with a CACHE source type, whose icon and image are decoded
 * straight from file paths; other source types defer to the parent. It also keeps an index with a
 * getter and setter so callers can tag the item.
 */
package com.mirino.libcollage.resource.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.ResourceBitmap;

public class CachedBitmapResource extends ResourceBitmap {
    private int index;
    private boolean enabled = true;

    private int level = 0;

    private boolean selected = false;
    
    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public Bitmap getIconBitmap() {
        // CACHE icons treat the icon file name as a file path; other types fall through to the
        // parent.
        if(this.iconType == ResourceType.CACHE) {
            return this.decodeBitmap(this.context, getIconFileName(), 1);
        }
        return super.getIconBitmap();
    }

    /**
     * Delivers the icon through the callback synchronously, decoding by source type: resource id,
     * asset name or cache file path. A CACHE file that cannot be decoded reports failure. With a
     * null callback, the CACHE decode still runs but nothing is reported.
     */
    @Override
    public void loadIconBitmap(Context context, LoadCallback callback) {
        if (iconType == null && callback != null) {
            callback.onLoadFailed();
        }

        if (iconType == ResourceType.RES) {
            if (callback != null) {
                callback.onBitmapLoaded(BitmapDecoder.decodeResource(getResources(), getIconId()));
            }
        } else if (iconType == ResourceType.ASSERT) {
            if (callback != null) {
                callback.onBitmapLoaded(BitmapDecoder.decodeAsset(getResources(), this.iconFileName));
            }
        } else if (iconType == ResourceType.CACHE) {
            Bitmap bitmap = this.decodeBitmap(context, getIconFileName(), 1);
            if (callback != null) {
                if (bitmap == null) {
                    callback.onLoadFailed();
                } else {
                    callback.onBitmapLoaded(bitmap);
                }
            }
        }
    }

    @Override
    public Bitmap getImageBitmap() {
        // Returns null when there is no file name, before the type is checked.
        if (getImageFileName() == null)
            return null;
        if (getImageType() == ResourceType.CACHE) {
            return decodeBitmap(context, getImageFileName(), 1);
        }

        return super.getImageBitmap();
    }

    // Decodes a bitmap from a file path on disk.
    private Bitmap decodeBitmap(Context context, String filePath, int scale) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = new FileInputStream(filePath);
            if (null != inputStream) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 1 decodes at full resolution; a larger value would shrink each
                // side by that factor.
                options.inSampleSize = scale;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                // Yields null for undecodable data. A missing file raises FileNotFoundException,
                // which is an IOException, so the method returns null in that case too.
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return bitmap;

    }

}
