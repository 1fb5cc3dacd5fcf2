package org.win.lib.filter.gpu.effect;

import java.util.Random;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Film grain: grey noise of strength grain (0..1, 0 = none).
 */
public class GrainFilter extends GPUImageFilter {

    private float grain;

    public GrainFilter() {
    }

    public void setGrain(float grain) {
        this.grain = grain;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        Random random = new Random(w * 31L + h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float n = (random.nextFloat() - 0.5f) * grain * 64f;
            pixels[i] = rgb(c, ((c >> 16) & 0xff) + n, ((c >> 8) & 0xff) + n, (c & 0xff) + n);
        }
    }
}
