package org.win.lib.filter.gpu.vignette;

import android.graphics.PointF;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Vignette around a centre (0..1 coordinates): from distance start to end the picture fades
 * towards the grey level colour (0..1), by amount.
 */
public class VignetteFilter extends GPUImageFilter {

    private final PointF center;
    private final float amount;
    private final float color;
    private final float start;
    private final float end;

    public VignetteFilter(PointF center, float amount, float color, float start, float end) {
        this.center = center;
        this.amount = amount;
        this.color = color * 255f;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float dx = (x + 0.5f) / w - center.x, dy = (y + 0.5f) / h - center.y;
                float t = (float) Math.sqrt(dx * dx + dy * dy);
                t = t <= start ? 0f : t >= end ? 1f : (t - start) / (end - start);
                float k = amount * t * t * (3 - 2 * t);
                int c = pixels[y * w + x];
                pixels[y * w + x] = rgb(c, ((c >> 16) & 0xff) * (1 - k) + color * k,
                        ((c >> 8) & 0xff) * (1 - k) + color * k, (c & 0xff) * (1 - k) + color * k);
            }
        }
    }
}
