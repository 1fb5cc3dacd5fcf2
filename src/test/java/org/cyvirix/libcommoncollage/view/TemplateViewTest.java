package org.cyvirix.libcommoncollage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mirino.libbecommoncollage.view.CommonCollageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.win.lib.collagelib.template.CollageTemplate;

import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.collage.TemplateSource;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class TemplateViewTest {
    private Bitmap out;

    private CommonCollageView view(Activity a, int size) {
        CommonCollageView v = new CommonCollageView(a);
        FrameLayout root = new FrameLayout(a);
        root.addView(v, new FrameLayout.LayoutParams(size, size));
        a.setContentView(root);
        v.measure(size | 1 << 30, size | 1 << 30);
        v.layout(0, 0, size, size);
        return v;
    }

    private Bitmap render(TemplateView v, int size) {
        v.getOutputImage(size, new TemplateView.OnImageOutputListener() {
            @Override
            public void onImageOutput(Bitmap bitmap) {
                out = bitmap;
            }
        });
        return out;
    }

    @Test
    public void photosFillTheirRegionsAndAnotherTemplateMovesThem() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CommonCollageView v = view(a, 300);
        List<Bitmap> photos = Arrays.asList(TestPhotos.solid(40, 60, Color.RED),
                TestPhotos.solid(40, 60, Color.GREEN), TestPhotos.solid(40, 60, Color.BLUE));
        TemplateSource source = new TemplateSource(a, 3);
        v.setCollageStyle(source.getRes(0), 10, 10);
        v.setBitmapList(photos);
        v.applyImages(photos, true);
        Bitmap b = render(v, 300);
        assertEquals(Color.RED, b.getPixel(50, 150));
        assertEquals(Color.GREEN, b.getPixel(150, 150));
        assertEquals(Color.BLUE, b.getPixel(250, 150));
        assertEquals(Color.WHITE, b.getPixel(2, 150));

        v.setCollageStyle(source.getRes(1), 10, 10);
        b = render(v, 300);
        assertEquals(Color.RED, b.getPixel(150, 50));
        assertEquals(Color.BLUE, b.getPixel(150, 250));
    }

    @Test
    public void mirrorTurnsTheSelectedPhotoOnly() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CommonCollageView v = view(a, 200);
        List<Bitmap> photos = Arrays.asList(TestPhotos.halves(100, 100, Color.RED, Color.BLUE),
                TestPhotos.halves(100, 100, Color.RED, Color.BLUE));
        v.setCollageStyle(new TemplateSource(a, 2).getRes(1), 0, 0);
        v.applyImages(photos, true);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 50, 0));
        v.mirror(-180f);
        Bitmap b = render(v, 200);
        assertEquals(Color.BLUE, b.getPixel(20, 50));
        assertEquals(Color.RED, b.getPixel(20, 150));
    }

    @Test
    public void everyPhotoCountHasATemplateWithOneRegionPerPhoto() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        for (int n = 1; n <= 9; n++) {
            TemplateSource source = new TemplateSource(a, n);
            assertTrue("count " + n, source.getCount() > 0);
            CollageTemplate t = source.getRes(0);
            assertEquals(n, t.getRegions().size());
        }
    }
}
