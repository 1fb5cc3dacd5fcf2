package org.win.lib.filter.effect.blur;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlurFilterTest {

    private static double rowVariance(Bitmap b) {
        double sum = 0, sq = 0;
        int w = b.getWidth();
        for (int x = 0; x < w; x++) {
            int v = Color.red(b.getPixel(x, b.getHeight() / 2));
            sum += v;
            sq += v * v;
        }
        return sq / w - (sum / w) * (sum / w);
    }

    @Test
    public void blurLowersTheVarianceOfAnEdgeAndKeepsTheSource() {
        Bitmap edge = TestPhotos.halves(40, 20, Color.BLACK, Color.WHITE);
        double before = rowVariance(edge);
        Bitmap blurred = BlurFilter.blur(edge, 6, false);
        assertTrue(rowVariance(blurred) < before * 0.9);
        assertTrue(rowVariance(edge) == before);
        assertTrue(BlurFilter.blur(edge.copy(Bitmap.Config.ARGB_8888, true), 6, true).sameAs(blurred));
    }
}
