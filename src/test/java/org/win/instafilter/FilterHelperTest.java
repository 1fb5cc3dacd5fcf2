package org.win.instafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.filter.gpu.adjust.AdjustFilter;
import org.win.lib.filter.gpu.adjust.ContrastFilter;
import org.win.lib.filter.gpu.father.FilterGroup;
import org.win.lib.filter.gpu.father.GPUImageFilter;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterHelperTest {

    private final Bitmap photo = TestPhotos.halves(40, 20, Color.rgb(200, 40, 10), Color.rgb(20, 90, 220));

    @Test
    public void typesChangePixelsAsTheySay() {
        Bitmap none = FilterHelper.applyFilter(RuntimeEnvironment.getApplication(), photo, GPUFilterType.NOFILTER);
        assertTrue(none.sameAs(photo));
        int grey = FilterHelper.applyFilter(RuntimeEnvironment.getApplication(), photo, GPUFilterType.GRAY).getPixel(5, 5);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        int bright = FilterHelper.applyFilter(photo, new AdjustFilter(AdjustValueConverter.toBrightness(70))).getPixel(5, 5);
        assertTrue(Color.red(bright) + Color.green(bright) + Color.blue(bright) > 200 + 40 + 10);
    }

    @Test
    public void groupAppliesInOrder() {
        // blue 10: brightness +0.25 (64) first gives (74 - 127.5) * 2 + 127.5 = 20.5; contrast x2 first
        // gives 0, then + 64
        FilterGroup group = new FilterGroup(new ArrayList<GPUImageFilter>(Arrays.asList(new AdjustFilter(0.25f))));
        group.addFilter(new ContrastFilter(2f));
        assertEquals(20, Color.blue(FilterHelper.applyFilter(photo, group).getPixel(5, 5)), 1);
        FilterGroup reversed = new FilterGroup(new ArrayList<GPUImageFilter>(Arrays.asList(new ContrastFilter(2f), new AdjustFilter(0.25f))));
        assertEquals(64, Color.blue(FilterHelper.applyFilter(photo, reversed).getPixel(5, 5)), 1);
    }
}
