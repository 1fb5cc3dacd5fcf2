package org.win.lib.filter.gpu.father;

import android.graphics.ColorMatrix;

/**
 * Applies a 4x5 ColorMatrix to every pixel.
 */
public class ColorMatrixFilter extends GPUImageFilter {

    protected final ColorMatrix matrix;

    public ColorMatrixFilter(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        float[] m = matrix.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            pixels[i] = rgb(c, m[0] * r + m[1] * g + m[2] * b + m[4],
                    m[5] * r + m[6] * g + m[7] * b + m[9],
                    m[10] * r + m[11] * g + m[12] * b + m[14]);
        }
    }
}
