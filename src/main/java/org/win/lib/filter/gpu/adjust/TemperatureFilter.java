package org.win.lib.filter.gpu.adjust;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * White balance: a temperature above the neutral one (in kelvin, e.g. 5000) warms the picture,
 * below it cools it.
 */
public class TemperatureFilter extends GPUImageFilter {

    private final float neutral;
    private float temperature;

    public TemperatureFilter(float neutral, float temperature) {
        this.neutral = neutral;
        this.temperature = temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        float k = (temperature - neutral) / 10000f;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = rgb(c, ((c >> 16) & 0xff) * (1 + k), (c >> 8) & 0xff, (c & 0xff) * (1 - k));
        }
    }
}
