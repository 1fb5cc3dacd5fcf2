package photoeditor.snapgrid.photocollage.activity.singlepager.lib.filterbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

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
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.resource.ResourceCallback;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntensityInstaFilterTest {

    @Test
    public void halfIntensityIconIsHalfwayAndArrivesOnTheMainThread() throws Exception {
        IntensityInstaFilter filter = new IntensityInstaFilter();
        filter.setContext(RuntimeEnvironment.getApplication());
        filter.setFilterType(GPUFilterType.GRAY);
        filter.setIntensity(50);
        filter.setSrcBitmap(TestPhotos.solid(8, 8, Color.rgb(200, 40, 10)));
        final Bitmap[] icon = new Bitmap[1];
        final Thread[] thread = new Thread[1];
        filter.getAsyncIconBitmap(new ResourceCallback() {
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
        // grey of (200, 40, 10) is about 72; half of the way from the photo to it
        int c = icon[0].getPixel(3, 3);
        assertEquals((200 + 72) / 2f, Color.red(c), 2f);
        assertEquals((10 + 72) / 2f, Color.blue(c), 2f);
    }
}
