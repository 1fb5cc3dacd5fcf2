/*
 * A ResourceBitmap backed by a caller-supplied source bitmap; getBlurredBitmap blurs that source
 * at a fixed radius of 27 on each call, or returns null while no source is set.
 */
package com.mirino.libbecommoncollage.widget.blur;

import android.graphics.Bitmap;

import org.win.lib.filter.effect.blur.BlurFilter;
import org.win.lib.resource.ResourceBitmap;

public class BlurBackgroundItem extends ResourceBitmap {
    private Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return Bitmap.createBitmap(sourceBitmap);
    }

    public Bitmap getBlurredBitmap() {
        if (sourceBitmap != null) {
            return BlurFilter.blur(sourceBitmap, 27, false);
        }
        return null;
    }
}
