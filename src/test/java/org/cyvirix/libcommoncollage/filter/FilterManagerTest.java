package org.cyvirix.libcommoncollage.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.filter.gpu.GPUFilterType;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterManagerTest {

    @Test
    public void listsNoFilterFirstAndMakesIconsByFilteringThePreview() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap preview = TestPhotos.halves(20, 10, Color.rgb(230, 150, 60), Color.rgb(40, 110, 200));
        FilterManager manager = new FilterManager(app);
        assertEquals(GPUFilterType.values().length, manager.getCount());
        InstaFilter none = manager.getResourceItem(0);
        assertEquals(GPUFilterType.NOFILTER, none.getFilterType());
        none.setSrcBitmap(preview);
        assertTrue(none.getIconBitmap().sameAs(preview));

        InstaFilter gray = manager.getResourceItem(GPUFilterType.GRAY.ordinal());
        gray.setSrcBitmap(preview);
        int c = gray.getIconBitmap().getPixel(2, 2);
        assertTrue(c != preview.getPixel(2, 2));
        assertEquals(Color.red(c), Color.green(c));
        assertEquals(Color.green(c), Color.blue(c));
    }
}
