package photoeditor.snapgrid.photocollage.activity.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.mirino.libbecommoncollage.activity.CollageFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.snapgrid.photocollage.AppTourTest;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentTest {
    private MainActivity activity;
    private TemplateFragment fragment;
    private Bitmap out;

    private TemplateView open(int... colors) throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            uris.add(TestPhotos.solidPhoto(dir, "p" + i + ".png", 60, 80, colors[i]).toString());
        }
        TemplateView view = open(uris);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        return view;
    }

    /** Starts the editor with the intent the picker builds from Home's Collage tile. */
    private TemplateView open(ArrayList<String> uris) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("maxPhotoCount", 9).putExtra("mode", "XTemplate").putExtra("collage_style", "Collage")
                .putStringArrayListExtra("uris", uris);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        fragment = (TemplateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
        TemplateView view = (TemplateView) activity.findViewById(R.id.templateView);
        for (int i = 0; i < 100 && view.bitmapList == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("photos loaded", view.bitmapList);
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

        activity.findViewById(R.id.edit_filter).performClick();
        ((AdapterView<?>) activity.findViewById(R.id.ly_filter_bar).findViewById(R.id.hrzTemplate)).performItemClick(null, 1, 1);
        Bitmap f = render();
        assertNotEquals(at(b, 0.1f, 0.5f), at(f, 0.1f, 0.5f));
        assertEquals(at(b, 0.9f, 0.5f), at(f, 0.9f, 0.5f));

        assertTrue(fragment.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.findViewById(R.id.edit_mirror_h));
    }

    private View tool(int button) {
        activity.findViewById(button).performClick();
        return activity.findViewById(R.id.ly_sub_function);
    }

    @Test
    public void adjustWidensTheGapAndAColourBackgroundFillsIt() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        assertEquals(Color.RED, at(render(), 0.3f, 0.5f));
        ((android.widget.SeekBar) tool(R.id.ly_adjust).findViewById(R.id.seekbar_inner)).setProgress(25);
        assertEquals(Color.WHITE, at(render(), 0.3f, 0.5f));
        assertEquals(Color.RED, at(render(), 0.04f, 0.04f));
        ((android.widget.SeekBar) activity.findViewById(R.id.seekbar_corner)).setProgress(40);
        assertEquals(Color.WHITE, at(render(), 0.04f, 0.04f));
        fragment.onResume();
        assertEquals(Color.WHITE, at(render(), 0.3f, 0.5f));

        activity.findViewById(R.id.fl_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = tool(R.id.ly_bg);
        bar.findViewById(R.id.img_background_color).performClick();
        android.view.ViewGroup colors = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) bar.findViewById(R.id.ly_background_sub)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        colors.getChildAt(2).performClick();
        assertEquals(Color.BLACK, at(render(), 0.3f, 0.5f));

        colors.getChildAt(0).performClick();
        bar.findViewById(R.id.img_background_image0).performClick();
        ((AdapterView<?>) bar.findViewById(R.id.hrzBackgroundImage)).performItemClick(null, 0, 0);
        int bg = at(render(), 0.3f, 0.5f);
        assertTrue(Integer.toHexString(bg), Math.abs(Color.green(bg) - 140) < 12 && Math.abs(Color.red(bg) - 40) < 12);
    }

    @Test
    public void frameFilterAndScaleChangeTheRender() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        Bitmap before = render();
        ((AdapterView<?>) tool(R.id.ly_frame).findViewById(R.id.hrzTemplate)).performItemClick(null, 1, 1);
        int edge = at(render(), 0.003f, 0.5f);
        assertTrue(Integer.toHexString(edge), Color.red(edge) > 200 && Color.green(edge) < 100);
        activity.findViewById(R.id.fl_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((AdapterView<?>) tool(R.id.ly_filter).findViewById(R.id.hrzTemplate)).performItemClick(null, 1, 1);
        Bitmap b = render();
        for (float x : new float[] {1 / 6f, 0.5f, 5 / 6f}) {
            assertNotEquals(at(before, x, 0.5f), at(b, x, 0.5f));
        }
        activity.findViewById(R.id.fl_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((AdapterView<?>) tool(R.id.ly_scale).findViewById(R.id.hrzTemplate)).performItemClick(null, 8, 8);
        shadowOf(Looper.getMainLooper()).idle();
        b = render();
        assertTrue(b.getWidth() + "x" + b.getHeight(), b.getWidth() > b.getHeight());
    }

    @Test
    public void blurPutsAPhotoBehindAndTheGalleryPictureBecomesTheBackground() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        ((AdapterView<?>) tool(R.id.ly_blur).findViewById(R.id.function_area)).performItemClick(null, 1, 1);
        assertEquals(Color.GREEN, at(render(), 1 / 3f, 0.5f));
        activity.findViewById(R.id.fl_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        tool(R.id.ly_bg).findViewById(R.id.img_background_add).performClick();
        android.content.Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        File dir = Files.createTempDirectory("pick").toFile();
        fragment.onActivityResult(256, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(TestPhotos.solidPhoto(dir, "y.png", 50, 50, Color.YELLOW)));
        assertEquals(Color.YELLOW, at(render(), 1 / 3f, 0.5f));
    }

    private static boolean white(int c) {
        return Color.red(c) > 230 && Color.green(c) > 230 && Color.blue(c) > 230;
    }

    @Test
    public void aCameraPhotoKeepsItsDetailInItsCellAndInTheSavedJpeg() throws Exception {
        File dir = Files.createTempDirectory("camera").toFile();
        Bitmap photo = TestPhotos.solid(2048, 1536, Color.rgb(20, 40, 90));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(photo).drawRect(824, 568, 1224, 968, paint);
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            uris.add(Uri.fromFile(TestPhotos.write(dir, "camera" + i + ".jpg", photo)).toString());
        }
        TemplateView view = open(uris);
        Bitmap window = AppTourTest.snap(activity, "collage-camera-photos");
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        int cell = window.getPixel(xy[0] + view.getWidth() / 4, xy[1] + view.getHeight() / 2);
        assertTrue(Integer.toHexString(cell), white(cell));
        assertFalse(white(window.getPixel(xy[0] + view.getWidth() / 4, xy[1] + view.getHeight() / 4)));

        activity.findViewById(R.id.main_save).performClick();
        Intent share = null;
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(activity).getNextStartedActivity();
        }
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(share.getStringExtra("uri")).getPath());
        int feature = at(saved, 0.25f, 0.5f);
        assertTrue(Integer.toHexString(feature), white(feature));
        assertFalse(white(at(saved, 0.25f, 0.25f)));
    }

    @Test
    public void afterABundledBackgroundImageTheBlurBarStillDraws() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        View bar = tool(R.id.ly_bg);
        bar.findViewById(R.id.img_background_image0).performClick();
        ((AdapterView<?>) bar.findViewById(R.id.hrzBackgroundImage)).performItemClick(null, 0, 0);
        activity.findViewById(R.id.fl_sure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tool(R.id.ly_blur);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppTourTest.snap(activity, "collage-blur-after-background");
    }
}
