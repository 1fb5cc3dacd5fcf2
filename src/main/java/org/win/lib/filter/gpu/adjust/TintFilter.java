package org.win.lib.filter.gpu.adjust;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Tint on the green-magenta axis (-100..100, 0 = unchanged, above 0 towards magenta).
 */
public class TintFilter extends GPUImageFilter {

    private float tint;

    public TintFilter(float tint) {
        this.tint = tint;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        float k = tint / 500f;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = rgb(c, (c >> 16) & 0xff, ((c >> 8) & 0xff) * (1 - k), c & 0xff);
        }
    }
}
