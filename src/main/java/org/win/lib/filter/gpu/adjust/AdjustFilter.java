package org.win.lib.filter.gpu.adjust;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Brightness: adds brightness (-1..1, 0 = unchanged) to each channel.
 */
public class AdjustFilter extends GPUImageFilter {

    private float brightness;

    public AdjustFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        float add = brightness * 255f;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = rgb(c, ((c >> 16) & 0xff) + add, ((c >> 8) & 0xff) + add, (c & 0xff) + add);
        }
    }
}
