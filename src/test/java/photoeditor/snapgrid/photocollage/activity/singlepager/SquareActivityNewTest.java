package photoeditor.snapgrid.photocollage.activity.singlepager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.win.lib.onlineImage.OnlineImageCache;
import org.win.lib.resource.view.ResImageLayout;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.free.FreeBarsTest;
import photoeditor.snapgrid.photocollage.activity.ShareActivityNew;
import photoeditor.snapgrid.photocollage.ad.AdPopControl;
import photoeditor.snapgrid.photocollage.activity.singlepager.view.SizeViewRename;

/** The single-photo editor, opened with a photo as the single picker opens it. */
@RunWith(RobolectricTestRunner.class)
public class SquareActivityNewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SquareActivityNew activity;
    private SizeViewRename sizeView;

    interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    private void open(Bitmap photo) throws Exception {
        File file = TestPhotos.write(folder.getRoot(), "photo.png", photo);
        Intent intent = new Intent().putExtra("SelectPicturePath2", Uri.fromFile(file));
        activity = Robolectric.buildActivity(SquareActivityNew.class, intent).setup().get();
        sizeView = (SizeViewRename) activity.findViewById(R.id.squareImageView);
        waitFor(() -> sizeView.getSrcBitmap() != null && sizeView.getWidth() > 0);
    }

    private Bitmap shown() {
        return sizeView.getResultBitmap(200);
    }

    /** The picture as it is saved: the part of the view it covers. */
    private Bitmap output() {
        final Bitmap[] out = new Bitmap[1];
        float[] r = new float[4];
        sizeView.getImageRect(r);
        sizeView.getOutputBitmap((int) (r[2] - r[0]), (int) (r[3] - r[1]), b -> out[0] = b);
        return out[0];
    }

    private void tap(int id) {
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The last bar opened in the editor's bar area. */
    private View bar() {
        ViewGroup area = (ViewGroup) activity.findViewById(R.id.second_bar_bottom);
        return area.getChildAt(area.getChildCount() - 1);
    }

    private static int center(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static boolean grey(int c) {
        return Math.abs(Color.red(c) - Color.green(c)) < 8 && Math.abs(Color.green(c) - Color.blue(c)) < 8;
    }

    private static float mean(Bitmap b) {
        long sum = 0;
        for (int y = 0; y < b.getHeight(); y += 4) {
            for (int x = 0; x < b.getWidth(); x += 4) {
                int c = b.getPixel(x, y);
                sum += Color.red(c) + Color.green(c) + Color.blue(c);
            }
        }
        return sum / (float) ((b.getWidth() / 4 + 1) * (b.getHeight() / 4 + 1));
    }

    @Test
    public void opensThePhotoOnTheCanvas() throws Exception {
        open(TestPhotos.solid(300, 200, Color.RED));
        assertEquals(300, sizeView.getSrcBitmap().getWidth());
        assertEquals(Color.RED, center(shown()));
    }

    @Test
    public void colourBackgroundShowsAroundThePhotoAndSureFlattensIt() throws Exception {
        open(TestPhotos.solid(300, 100, Color.RED));
        tap(R.id.square_colorfulbg_container);
        bar().findViewById(R.id.fl_bg).performClick();
        ViewGroup groups = (ViewGroup) ((ViewGroup) bar().findViewById(R.id.fl_content)).getChildAt(0);
        ViewGroup headers = (ViewGroup) groups.getChildAt(0);
        headers.getChildAt(0).performClick();
        Bitmap preview = shown();
        int corner = preview.getPixel(2, 2);
        assertNotEquals(Color.RED, corner);
        assertEquals(Color.RED, center(preview));

        bar().findViewById(R.id.fl_sure).performClick();
        Bitmap flattened = sizeView.getSrcBitmap();
        assertEquals(corner, flattened.getPixel(2, 2));
        assertEquals(Color.RED, center(flattened));
    }

    @Test
    public void aFrameIsDrawnAtTheEdges() throws Exception {
        open(TestPhotos.solid(200, 200, Color.WHITE));
        tap(R.id.square_collage_adjust_container);
        AdapterView<?> frames = (AdapterView<?>) bar().findViewById(R.id.horizontalListView22);
        frames.performItemClick(null, 1, 1);
        waitFor(() -> output().getPixel(1, output().getHeight() / 2) != Color.WHITE);
        assertEquals(Color.WHITE, center(output()));
        bar().findViewById(R.id.fl_sure).performClick();
        assertNotNull(sizeView.getCurBorderRes());
    }

    @Test
    public void saveWritesAJpegAndOpensTheShareScreen() throws Exception {
        open(TestPhotos.solid(300, 200, Color.BLUE));
        tap(R.id.main_save);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivityNew.class.getName(), share.getComponent().getClassName());
        Uri uri = Uri.parse(share.getStringExtra("uri"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(1.5f, saved.getWidth() / (float) saved.getHeight(), 0.05f);
        int c = center(saved);
        assertTrue(Color.blue(c) > 200 && Color.red(c) < 50);
    }

    private void pressBack() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backClosesTheStickerBarThenShowsTheLoadedExitAdElseAsksToLeave() throws Exception {
        open(TestPhotos.solid(100, 100, Color.GREEN));
        tap(R.id.square_sticker_container);
        ViewGroup stickers = (ViewGroup) activity.findViewById(R.id.ly_sticker_function);
        assertEquals(1, stickers.getChildCount());
        pressBack();
        assertEquals(0, stickers.getChildCount());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());

        String exitAd = AdPopControl.saveAdUnitId;
        AdPopControl.saveAdUnitId = null;
        try {
            open(TestPhotos.solid(100, 100, Color.GREEN));
        } finally {
            AdPopControl.saveAdUnitId = exitAd;
        }
        pressBack();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aGreyFilterPreviewsResetReturnsToNoneAndConfirmKeepsIt() throws Exception {
        open(TestPhotos.solid(200, 200, Color.RED));
        pickFilter(1);
        bar().findViewById(R.id.fl_cancel).performClick();
        waitFor(() -> center(shown()) == Color.RED);

        pickFilter(1);
        bar().findViewById(R.id.fl_sure).performClick();
        assertNotNull(sizeView.getCurFilterRes());
        assertTrue(grey(center(shown())));
    }

    private void pickFilter(int position) throws InterruptedException {
        tap(R.id.square_filter_container);
        AdapterView<?> filters = (AdapterView<?>) bar().findViewById(R.id.hrzTemplate);
        filters.performItemClick(null, position, position);
        waitFor(() -> grey(center(shown())));
    }

    @Test
    public void theAdjustToolNamedSaturationChangesSaturationAndCancelRestores() throws Exception {
        open(TestPhotos.solid(200, 200, Color.RED));
        desaturate();
        bar().findViewById(R.id.fl_cancel).performClick();
        waitFor(() -> center(shown()) == Color.RED);

        desaturate();
        bar().findViewById(R.id.fl_sure).performClick();
        assertTrue(grey(center(shown())));
    }

    private void desaturate() throws InterruptedException {
        adjust(65284, R.string.adjust_saturation, 0);
        waitFor(() -> grey(center(shown())));
    }

    /** Opens the adjust panel and moves the named tool's bar. */
    private void adjust(int tool, int name, int progress) {
        tap(R.id.square_adjust_container);
        ResImageLayout tools = (ResImageLayout) bar().findViewById(R.id.bottomImageLayout);
        tools.onItemClickListener.onItemClick(tools, tool, activity.getString(name));
        ((SeekBar) bar().findViewById(R.id.square_adjust_seekBar)).setProgress(progress);
    }

    /** Brightens a photo of that colour by a confirmed adjustment; gives the shown centre. */
    private int brighten(int color, int progress) throws Exception {
        open(TestPhotos.solid(200, 200, color));
        adjust(65281, R.string.adjust_brightness, progress);
        bar().findViewById(R.id.fl_sure).performClick();
        waitFor(() -> center(shown()) != color);
        return center(shown());
    }

    @Test
    public void adjustCancelOnALaterVisitPutsBackTheValuesFromBeforeIt() throws Exception {
        int brightened = brighten(Color.rgb(160, 60, 60), 80);
        desaturate();
        bar().findViewById(R.id.fl_cancel).performClick();
        waitFor(() -> center(shown()) == brightened);

        adjust(65281, R.string.adjust_brightness, 90);
        waitFor(() -> center(shown()) != brightened);
        assertFalse("the cancelled saturation stays away", grey(center(shown())));
    }

    @Test
    public void holdingCompareShowsTheOriginal() throws Exception {
        open(TestPhotos.solid(200, 200, Color.RED));
        View compare = activity.findViewById(R.id.iv_compare);
        View original = activity.findViewById(R.id.ivt_compare);
        long t = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals(View.GONE, sizeView.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, original.getVisibility());
        assertEquals(View.VISIBLE, sizeView.getVisibility());
    }

    @Test
    public void aQuarterTurnKeepsTheWholePicture() throws Exception {
        int[] bands = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int[] size : new int[][] {{300, 150}, {200, 400}}) {
            boolean wide = size[0] > size[1];
            Bitmap photo = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            android.graphics.Paint paint = new android.graphics.Paint();
            for (int i = 0; i < 4; i++) {
                paint.setColor(bands[i]);
                new android.graphics.Canvas(photo).drawRect(wide ? size[0] * i / 4 : 0, wide ? 0 : size[1] * i / 4,
                        wide ? size[0] * (i + 1) / 4 : size[0], wide ? size[1] : size[1] * (i + 1) / 4, paint);
            }
            open(photo);
            Bitmap before = sizeView.getSrcBitmap();
            tap(R.id.square_edit_container);
            View edit = ((ViewGroup) activity.findViewById(R.id.edit_masic_bar_layout)).getChildAt(0);
            edit.findViewById(R.id.item_right90).performClick();
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            edit.draw(new android.graphics.Canvas(Bitmap.createBitmap(edit.getWidth(), edit.getHeight(), Bitmap.Config.ARGB_8888)));
            edit.findViewById(R.id.fl_sure).performClick();
            Bitmap turned = sizeView.getSrcBitmap();
            assertEquals(before.getHeight(), turned.getWidth(), 1);
            assertEquals(before.getWidth(), turned.getHeight(), 1);
            for (int i = 0; i < 4; i++) {
                int along = 2 * i + 1;
                assertEquals(wide ? bands[i] : bands[3 - i], wide
                        ? turned.getPixel(turned.getWidth() / 2, turned.getHeight() * along / 8)
                        : turned.getPixel(turned.getWidth() * along / 8, turned.getHeight() / 2));
            }
        }
    }

    @Test
    public void editCropsToASquare() throws Exception {
        crop(1, "1:1");
        Bitmap cropped = sizeView.getSrcBitmap();
        assertEquals(cropped.getWidth(), cropped.getHeight(), 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPortraitCropOfAWidePhotoGetsATallCanvas() throws Exception {
        crop(3, "3:4");
        ViewGroup.LayoutParams box = sizeView.getLayoutParams();
        assertTrue(box.height > box.width);
    }

    /** Crops a wide photo in the edit tool to the named ratio and confirms. */
    private void crop(int ratio, String name) throws Exception {
        open(TestPhotos.halves(300, 150, Color.RED, Color.BLUE));
        tap(R.id.square_edit_container);
        View edit = ((ViewGroup) activity.findViewById(R.id.edit_masic_bar_layout)).getChildAt(0);
        edit.findViewById(R.id.item_crop).performClick();
        ViewGroup root = (ViewGroup) edit.findViewById(R.id.edit_root);
        View crop = root.getChildAt(root.getChildCount() - 1);
        ResImageLayout ratios = (ResImageLayout) crop.findViewById(R.id.bottomImageLayout);
        ratios.onItemClickListener.onItemClick(ratios, ratio, name);
        crop.findViewById(R.id.fl_sure).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        edit.draw(new android.graphics.Canvas(Bitmap.createBitmap(edit.getWidth(), edit.getHeight(), Bitmap.Config.ARGB_8888)));
        edit.findViewById(R.id.fl_sure).performClick();
    }

    @Test
    public void aMosaicStrokeTurnsThePhotoIntoBlocks() throws Exception {
        Bitmap ramp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                ramp.setPixel(x, y, Color.rgb(x, y, 128));
            }
        }
        open(ramp);
        tap(R.id.square_collage_masic);
        ViewGroup masic = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.edit_masic_bar_layout)).getChildAt(0);
        View brush = ((ViewGroup) masic.findViewById(R.id.masic_image_area)).getChildAt(0);
        brush.draw(new android.graphics.Canvas(Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        float y = brush.getHeight() / 2f;
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, brush.getWidth(), y, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, brush.getWidth(), y, 0));
        int recorded = new File(OnlineImageCache.getCacheDir()).list().length;
        masic.findViewById(R.id.fl_sure).performClick();
        assertEquals("the confirmed step is recorded with its before and after pictures",
                recorded + 2, new File(OnlineImageCache.getCacheDir()).list().length);
        Bitmap result = sizeView.getSrcBitmap();
        assertEquals(result.getPixel(101, 100), result.getPixel(102, 100));
        assertNotEquals(ramp.getPixel(101, 100), ramp.getPixel(102, 100));
        assertEquals(ramp.getPixel(100, 5), result.getPixel(100, 5));
    }

    @Test
    public void aBlendStartsFromThePhotoWithoutTheEarlierEffects() throws Exception {
        int brightened = brighten(Color.rgb(120, 100, 80), 70);
        tap(R.id.blend_adjust_container);
        bar().findViewById(R.id.fl_sure).performClick();
        assertEquals(Color.rgb(120, 100, 80), center(sizeView.getSrcBitmap()));
        waitFor(() -> center(shown()) == brightened);
    }

    @Test
    public void blurNoneLeavesAWhiteBackground() throws Exception {
        open(TestPhotos.solid(300, 100, Color.RED));
        tap(R.id.square_colorfulbg_container);
        bar().findViewById(R.id.rl_none).performClick();
        assertEquals(Color.WHITE, shown().getPixel(2, 2));
    }

    /** Opens Blend, taps the mode of that row (none when -1) and the first image, and confirms. */
    private void blend(int mode) throws InterruptedException {
        tap(R.id.blend_adjust_container);
        if (mode >= 0) {
            ((AdapterView<?>) bar().findViewById(R.id.blend_mode_list)).performItemClick(null, mode, mode);
        }
        ((AdapterView<?>) bar().findViewById(R.id.img_2_blend_list)).performItemClick(null, 0, 0);
        waitFor(() -> activity.findViewById(R.id.blend_iv).getVisibility() == View.VISIBLE
                && ((photoeditor.snapgrid.photocollage.activity.singlepager.blend.BlendView) activity.findViewById(R.id.blend_iv)).getHintVisibility() != View.VISIBLE);
        bar().findViewById(R.id.fl_sure).performClick();
    }

    @Test
    public void aBlendInMultiplyDarkensThePhoto() throws Exception {
        open(TestPhotos.solid(200, 200, Color.rgb(200, 200, 200)));
        float before = mean(sizeView.getSrcBitmap());
        blend(-1);
        assertTrue(mean(sizeView.getSrcBitmap()) < before - 20);
    }

    @Test
    public void aBlendAfterAScreenBlendStartsInTheMarkedMultiply() throws Exception {
        open(TestPhotos.solid(200, 200, Color.rgb(120, 120, 120)));
        blend(1);
        float screened = mean(sizeView.getSrcBitmap());
        assertTrue(screened > 3 * 120 + 20);
        blend(-1);
        assertTrue(mean(sizeView.getSrcBitmap()) < screened - 20);
    }

    @Test
    public void aPortraitPhotoLoadsAtItsWidth() throws Exception {
        open(TestPhotos.solid(240, 400, Color.RED));
        assertEquals(240, sizeView.getSrcBitmap().getWidth());
    }

    @Test
    public void aTapWhereCompareShowsLandsOnTheTextEditorsOk() throws Exception {
        open(TestPhotos.solid(200, 200, Color.RED));
        tap(R.id.square_text_container);
        FreeBarsTest.tapOn(activity, activity.findViewById(R.id.iv_compare));
        assertEquals("the editor closed", null, activity.findViewById(R.id.text_edit_done));
    }
}
