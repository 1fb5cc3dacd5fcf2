package org.win.lib.filter.gpu.adjust;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Blur with a radius in pixels (0 = unchanged).
 */
public class BlurFilter extends GPUImageFilter {

    private float blur;

    public BlurFilter(float blur) {
        this.blur = blur;
    }

    public void setBlur(float blur) {
        this.blur = blur;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        org.win.lib.filter.effect.blur.BlurFilter.blur(pixels, w, h, Math.round(blur));
    }
}
