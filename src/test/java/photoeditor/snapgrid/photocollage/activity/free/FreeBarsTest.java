package photoeditor.snapgrid.photocollage.activity.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static photoeditor.snapgrid.photocollage.activity.free.FreeCollageActivityTest.count;
import static photoeditor.snapgrid.photocollage.activity.free.FreeCollageActivityTest.idle;
import static photoeditor.snapgrid.photocollage.activity.free.FreeCollageActivityTest.open;
import static photoeditor.snapgrid.photocollage.activity.free.FreeCollageActivityTest.render;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mirino.libfreecollage.background.BackgroundItem;
import com.mirino.libfreecollage.background.BackgroundLoader;
import com.mirino.libfreecollage.view.FreeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;

/** Each bar of the free editor changes the rendered picture. */
@RunWith(RobolectricTestRunner.class)
public class FreeBarsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void themeAppliesAfterTheDownloadGate() throws Exception {
        FreeCollageActivity activity = open(tmp, 1);
        BackgroundItem theme = new BackgroundLoader(activity, 32).getBgList().get(1);
        assertTrue(theme.isApply());
        ((AdapterView<?>) activity.findViewById(R.id.imageBgList)).performItemClick(null, 1, 1);
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(theme.getImageBitmap().getPixel(1, 1), render(activity).getPixel(2, 2));
        assertTrue(BackgroundLoader.isApplied(activity, theme.getName()));
    }

    @Test
    public void blurMakesTheFirstPhotoTheBlurredBackground() throws Exception {
        FreeCollageActivity activity = open(tmp, 1);
        activity.findViewById(R.id.item_blur).performClick();
        idle();
        Bitmap picture = render(activity);
        assertEquals(Color.RED, picture.getPixel(2, 2));
    }

    @Test
    public void widerBorderDrawsMoreFrame() throws Exception {
        FreeCollageActivity activity = open(tmp, 2);
        activity.findViewById(R.id.item_frame).performClick();
        idle();
        AdapterView<?> borders = activity.findViewById(R.id.plateStyleList);
        borders.performItemClick(null, 1, 1);
        int thin = count(render(activity), Color.WHITE);
        borders.performItemClick(null, 2, 2);
        int wide = count(render(activity), Color.WHITE);
        assertTrue(thin > 50);
        assertTrue(wide > thin * 3 / 2);
    }

    @Test
    public void filterAllTurnsEveryPhotoGray() throws Exception {
        FreeCollageActivity activity = open(tmp, 2);
        activity.findViewById(R.id.item_filter).performClick();
        idle();
        ((AdapterView<?>) activity.findViewById(R.id.horizontalListView2)).performItemClick(null, 1, 1);
        Bitmap picture = render(activity);
        assertEquals(0, count(picture, Color.RED));
        assertEquals(0, count(picture, Color.GREEN));
    }

    @Test
    public void mirrorFlipsTheSelectedPhoto() throws Exception {
        FreeCollageActivity activity = open(tmp, TestPhotos.halves(240, 180, Color.RED, Color.GREEN));
        FreeView freeView = activity.findViewById(R.id.freeView);
        Bitmap before = render(activity);
        tap(freeView, freeView.getWidth() / 2f, freeView.getHeight() / 2f);
        idle();
        activity.findViewById(R.id.item_reversal).performClick();
        Bitmap after = render(activity);
        assertNotEquals(before.getPixel(before.getWidth() / 2 - 40, before.getHeight() / 2),
                after.getPixel(after.getWidth() / 2 - 40, after.getHeight() / 2));
    }

    /** With the photo's filter list open, a finger on sure brings the menu on top: Mirror then mirrors. */
    @Test
    public void sureOverTheFilterListThenMirrorFlipsThePhoto() throws Exception {
        FreeCollageActivity activity = open(tmp, TestPhotos.halves(240, 180, Color.RED, Color.GREEN));
        Bitmap before = render(activity);
        tapOn(activity, activity.findViewById(R.id.freeView));
        View bar = activity.findViewById(R.id.bottom_toolbar_second);
        bar.findViewById(R.id.item_filter).performClick();
        idle();
        tapOn(activity, bar.findViewById(R.id.fl_sure));
        tapOn(activity, bar.findViewById(R.id.item_reversal));
        Bitmap after = render(activity);
        int x = before.getWidth() / 2 - 40, y = before.getHeight() / 2;
        assertEquals(Color.RED, before.getPixel(x, y));
        assertEquals(Color.GREEN, after.getPixel(x, y));
    }

    @Test
    public void eachPanelShowsOneSureButtonThatClosesIt() throws Exception {
        panelsCloseByTheirOneSureButton(open(tmp, 2));
    }

    /**
     * Layout, blur and frame panel and a photo's edit bar of a free editor: no back button shows;
     * a tap on sure closes it.
     */
    public static void panelsCloseByTheirOneSureButton(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.bottom_toolbar_second);
        for (int item : new int[] {R.id.item_layout, R.id.item_blur, R.id.item_frame}) {
            activity.findViewById(item).performClick();
            closesByItsOneSureButton(activity, toolbar);
        }
        View freeView = activity.findViewById(R.id.freeView);
        int[] at = new int[2];
        freeView.getLocationInWindow(at);
        tap(activity.getWindow().getDecorView(), at[0] + freeView.getWidth() / 4f, at[1] + freeView.getHeight() / 2f);
        closesByItsOneSureButton(activity, toolbar);
    }

    private static void closesByItsOneSureButton(Activity activity, ViewGroup toolbar) {
        int back = ((GradientDrawable) activity.getDrawable(R.drawable.free_button_back)).getColor().getDefaultColor();
        idle();
        View panel = toolbar.getChildAt(0);
        View sure = panel.findViewById(R.id.fl_sure);
        Bitmap header = Bitmap.createBitmap(panel.getWidth(), sure.getHeight(), Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(header));
        int[] pixels = new int[header.getWidth() * header.getHeight()];
        header.getPixels(pixels, 0, header.getWidth(), 0, 0, header.getWidth(), header.getHeight());
        for (int pixel : pixels) {
            assertNotEquals("the dead back button shows", back, pixel);
        }
        tapOn(activity, sure);
        assertEquals(0, toolbar.getChildCount());
    }

    /** A finger on the view's centre, dispatched on the activity's window. */
    public static void tapOn(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tap(activity.getWindow().getDecorView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        idle();
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
