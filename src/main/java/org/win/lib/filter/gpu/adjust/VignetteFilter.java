package org.win.lib.filter.gpu.adjust;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Vignette (0..1, 0 = none) darkens towards the corners; highlight (0..1, 1 = unchanged) tones
 * down the bright parts.
 */
public class VignetteFilter extends GPUImageFilter {

    private float vignette;
    private float highlight;

    public VignetteFilter(float vignette, float highlight) {
        this.vignette = vignette;
        this.highlight = highlight;
    }

    public void setVignette(float vignette) {
        this.vignette = vignette;
    }

    public void setHighlight(float highlight) {
        this.highlight = highlight;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = pixels[y * w + x];
                float dx = (x + 0.5f) / w - 0.5f, dy = (y + 0.5f) / h - 0.5f;
                float d = Math.min(1f, Math.max(0f, ((float) Math.sqrt(dx * dx + dy * dy) - 0.3f) / 0.4f));
                float bright = Math.max(0f, luminance(c) / 255f - 0.5f) * 2f;
                float k = (1 - vignette * d * d * (3 - 2 * d)) * (1 - (1 - highlight) * 0.4f * bright);
                pixels[y * w + x] = rgb(c, ((c >> 16) & 0xff) * k, ((c >> 8) & 0xff) * k, (c & 0xff) * k);
            }
        }
    }
}
