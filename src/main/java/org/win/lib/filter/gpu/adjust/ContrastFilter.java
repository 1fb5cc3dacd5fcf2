package org.win.lib.filter.gpu.adjust;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Contrast around mid grey (0..4, 1 = unchanged).
 */
public class ContrastFilter extends GPUImageFilter {

    private float contrast;

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = rgb(c, (((c >> 16) & 0xff) - 127.5f) * contrast + 127.5f,
                    (((c >> 8) & 0xff) - 127.5f) * contrast + 127.5f, ((c & 0xff) - 127.5f) * contrast + 127.5f);
        }
    }
}
