package photoeditor.snapgrid.photocollage.activity.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.mirino.libbecommoncollage.activity.CollageFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TemplateFragmentTest {
    private FragmentActivity activity;
    private TemplateFragment fragment;
    private Bitmap out;

    private TemplateView open(int... colors) throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            uris.add(TestPhotos.solidPhoto(dir, "p" + i + ".png", 60, 80, colors[i]).toString());
        }
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = TemplateFragment.newInstance(uris, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TemplateView view = (TemplateView) activity.findViewById(R.id.templateView);
        for (int i = 0; i < 100 && view.bitmapList == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("photos loaded", view.bitmapList);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        return view;
    }

    private Bitmap render() {
        fragment.getResultBitmap(new CollageFragment.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                out = bitmap;
            }
        });
        return out;
    }

    private static int at(Bitmap b, float fx, float fy) {
        return b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
    }

    @Test
    public void photosShowInTheFirstTemplateAndTheStripChangesIt() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        Bitmap b = render();
        assertEquals(Color.RED, at(b, 1 / 6f, 0.5f));
        assertEquals(Color.GREEN, at(b, 0.5f, 0.5f));
        assertEquals(Color.BLUE, at(b, 5 / 6f, 0.5f));

        AdapterView<?> strip = (AdapterView<?>) activity.findViewById(R.id.hrzTemplate);
        strip.performItemClick(null, 1, 1);
        b = render();
        assertEquals(Color.RED, at(b, 0.5f, 1 / 6f));
        assertEquals(Color.BLUE, at(b, 0.5f, 5 / 6f));
    }

    @Test
    public void aTappedPhotoOpensTheEditBarWhoseMirrorFlipsItAndBackClosesIt() throws Exception {
        TemplateView view = open(Color.RED, Color.BLUE);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 75, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 75, 150, 0));
        View mirror = activity.findViewById(R.id.edit_mirror_h);
        assertNotNull("edit bar open", mirror);
        view.bitmapList.set(0, TestPhotos.halves(60, 80, Color.RED, Color.GREEN));
        view.applyImages(view.bitmapList, false);
        mirror.performClick();
        Bitmap b = render();
        assertEquals(Color.GREEN, at(b, 0.1f, 0.5f));
        assertEquals(Color.RED, at(b, 0.4f, 0.5f));

        assertTrue(fragment.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.findViewById(R.id.edit_mirror_h));
    }
}
