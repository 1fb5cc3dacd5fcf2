package org.win.lib.filter.gpu.adjust;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Sharpen with the 4-neighbour Laplacian (-1..1, 0 = unchanged, below 0 softens).
 */
public class SharpenFilter extends GPUImageFilter {

    private float sharpen;

    public SharpenFilter(float sharpen) {
        this.sharpen = sharpen;
    }

    public void setSharpen(float sharpen) {
        this.sharpen = sharpen;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        int[] src = pixels.clone();
        float[] out = new float[3];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int l = src[y * w + Math.max(x - 1, 0)], r = src[y * w + Math.min(x + 1, w - 1)];
                int t = src[Math.max(y - 1, 0) * w + x], b = src[Math.min(y + 1, h - 1) * w + x];
                for (int s = 16, k = 0; k < 3; s -= 8, k++) {
                    int sum = ((l >> s) & 0xff) + ((r >> s) & 0xff) + ((t >> s) & 0xff) + ((b >> s) & 0xff);
                    out[k] = ((src[i] >> s) & 0xff) * (1 + 4 * sharpen) - sum * sharpen;
                }
                pixels[i] = rgb(src[i], out[0], out[1], out[2]);
            }
        }
    }
}
