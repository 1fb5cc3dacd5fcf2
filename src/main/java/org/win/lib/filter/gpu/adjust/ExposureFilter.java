package org.win.lib.filter.gpu.adjust;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Exposure in stops: each channel times 2^exposure (0 = unchanged).
 */
public class ExposureFilter extends GPUImageFilter {

    private float exposure;

    public ExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        float k = (float) Math.pow(2, exposure);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = rgb(c, ((c >> 16) & 0xff) * k, ((c >> 8) & 0xff) * k, (c & 0xff) * k);
        }
    }
}
