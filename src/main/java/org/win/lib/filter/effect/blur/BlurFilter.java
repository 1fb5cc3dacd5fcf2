package org.win.lib.filter.effect.blur;

import android.graphics.Bitmap;

/**
 * Blur on the CPU: two rounds of a horizontal and a vertical box blur (close to a Gaussian).
 */
public class BlurFilter {

    /**
     * Returns src blurred with the given radius in pixels. With canReuse and a mutable src the
     * pixels of src are blurred in place and src is returned; else src is left as it is and a new
     * bitmap is returned.
     */
    public static Bitmap blur(Bitmap src, int radius, boolean canReuse) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap out = canReuse && src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        blur(pixels, w, h, radius);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Blurs the ARGB pixels of a w x h picture in place. */
    public static void blur(int[] pixels, int w, int h, int radius) {
        if (radius < 1) {
            return;
        }
        int[] tmp = new int[pixels.length];
        for (int round = 0; round < 2; round++) {
            boxTransposed(pixels, tmp, w, h, radius);
            boxTransposed(tmp, pixels, h, w, radius);
        }
    }

    /** Box-blurs each row of in (w x h) and writes it as a column of out (h x w). */
    private static void boxTransposed(int[] in, int[] out, int w, int h, int r) {
        int n = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int c = in[row + Math.min(Math.max(k, 0), w - 1)];
                a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | b / n;
                int cOut = in[row + Math.max(x - r, 0)];
                int cIn = in[row + Math.min(x + r + 1, w - 1)];
                a += (cIn >>> 24) - (cOut >>> 24);
                red += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
                g += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
                b += (cIn & 0xff) - (cOut & 0xff);
            }
        }
    }
}
