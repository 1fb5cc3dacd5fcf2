package org.win.lib.filter.gpu.texture;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Samples each pixel's 3x3 neighbourhood: the Sobel gradient of the luminance darkens the edges,
 * by the float at uniform location 0 (edge strength, 0.7 unless set).
 */
public class TextureSamplingFilter extends GPUImageFilter {

    /** The GLSL source is not run (no GPU here); the sampling below does the work. */
    public TextureSamplingFilter(String fragmentShader) {
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        float strength = getFloat(0, 0.7f);
        float[] lum = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            lum[i] = luminance(pixels[i]) / 255f;
        }
        for (int y = 0; y < h; y++) {
            int ym = Math.max(y - 1, 0) * w, yp = Math.min(y + 1, h - 1) * w, y0 = y * w;
            for (int x = 0; x < w; x++) {
                int xm = Math.max(x - 1, 0), xp = Math.min(x + 1, w - 1);
                float gh = -lum[ym + xm] - 2 * lum[ym + x] - lum[ym + xp] + lum[yp + xm] + 2 * lum[yp + x] + lum[yp + xp];
                float gv = -lum[yp + xm] - 2 * lum[y0 + xm] - lum[ym + xm] + lum[yp + xp] + 2 * lum[y0 + xp] + lum[ym + xp];
                float mag = Math.max(0f, 1f - (float) Math.sqrt(gh * gh + gv * gv) * strength);
                int c = pixels[y0 + x];
                pixels[y0 + x] = rgb(c, ((c >> 16) & 0xff) * mag, ((c >> 8) & 0xff) * mag, (c & 0xff) * mag);
            }
        }
    }
}
