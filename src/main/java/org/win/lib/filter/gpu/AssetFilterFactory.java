package org.win.lib.filter.gpu;

import android.content.Context;

import org.win.lib.bitmap.BitmapDecoder;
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
            // Without a texture the filter passes the picture through.
            ((TextureInputFilter) filter).setBitmap(BitmapDecoder.decodeAsset(context.getResources(), assetName));
        }
        return filter;
    }
}
