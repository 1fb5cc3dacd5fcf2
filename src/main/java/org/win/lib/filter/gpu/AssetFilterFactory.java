package org.win.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.win.lib.filter.gpu.father.GPUImageFilter;
import org.win.lib.filter.gpu.texture.TextureInputFilter;

/**
 * Makes a filter of the given class; a texture filter gets the asset image as its texture.
 */
public class AssetFilterFactory {

    public static GPUImageFilter createFilter(Context context, String assetName, Class<? extends GPUImageFilter> filterClass) {
        GPUImageFilter filter;
        try {
            filter = filterClass.newInstance();
        } catch (Exception e) {
            return new GPUImageFilter();
        }
        if (filter instanceof TextureInputFilter) {
            try {
                InputStream in = context.getAssets().open(assetName);
                Bitmap texture = BitmapFactory.decodeStream(in);
                in.close();
                ((TextureInputFilter) filter).setBitmap(texture);
            } catch (Exception e) {
                // No texture: the filter passes the picture through.
            }
        }
        return filter;
    }
}
