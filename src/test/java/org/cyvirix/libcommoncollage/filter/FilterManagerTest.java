package org.cyvirix.libcommoncollage.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.resource.ResourceCallback;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterManagerTest {

    @Test
    public void listsNoFilterFirstAndMakesIconsFromThePreviewOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap preview = TestPhotos.halves(20, 10, Color.rgb(230, 150, 60), Color.rgb(40, 110, 200));
        FilterManager manager = new FilterManager(app);
        assertEquals(GPUFilterType.values().length, manager.getCount());
        InstaFilter none = (InstaFilter) manager.getRes(0);
        assertEquals(GPUFilterType.NOFILTER, none.getFilterType());
        none.setSrcBitmap(preview);
        assertTrue(none.getIconBitmap().sameAs(preview));

        InstaFilter gray = manager.getItem(GPUFilterType.GRAY.ordinal());
        gray.setSrcBitmap(preview);
        final Bitmap[] icon = new Bitmap[1];
        final Thread[] thread = new Thread[1];
        gray.getAsyncIconBitmap(new ResourceCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                icon[0] = bitmap;
                thread[0] = Thread.currentThread();
            }
        });
        for (int i = 0; i < 100 && icon[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(icon[0]);
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
        int c = icon[0].getPixel(2, 2);
        assertTrue(c != preview.getPixel(2, 2));
        assertEquals(Color.red(c), Color.green(c));
        assertEquals(Color.green(c), Color.blue(c));
    }
}
