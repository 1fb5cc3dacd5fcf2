package photoeditor.snapgrid.photocollage.activity.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.mirino.libfreecollage.Application.AppPrefs;
import com.mirino.libfreecollage.background.BackgroundItem;
import com.mirino.libfreecollage.background.BackgroundLoader;
import com.mirino.libfreecollage.view.FreeView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.ShareActivityNew;
import photoeditor.snapgrid.photocollage.widget.FuncRecommendView;

@RunWith(RobolectricTestRunner.class)
public class FreeCollageActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the editor as MyPhotoSelectActivity does: the picker's intent with the "uris" extra. */
    static FreeCollageActivity open(TemporaryFolder tmp, int count) throws Exception {
        Bitmap[] photos = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            photos[i] = TestPhotos.solid(240, 180, TestPhotos.COLORS[i]);
        }
        return open(tmp, photos);
    }

    static FreeCollageActivity open(TemporaryFolder tmp, Bitmap... photos) throws Exception {
        int count = photos.length;
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            uris.add(Uri.fromFile(TestPhotos.write(tmp.getRoot(), "p" + i + ".png", photos[i])).toString());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeCollageActivity.class);
        intent.putExtra("collage_style", "Scrapbook");
        intent.putStringArrayListExtra("uris", uris);
        FreeCollageActivity activity = Robolectric.buildActivity(FreeCollageActivity.class, intent).setup().get();
        FreeView freeView = activity.findViewById(R.id.freeView);
        for (int i = 0; i < 500 && freeView.getStickerFreeCount() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
        return activity;
    }

    static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    static Bitmap render(FreeCollageActivity activity) {
        final Bitmap[] out = new Bitmap[1];
        ((FreeView) activity.findViewById(R.id.freeView)).createResultBitmap(600, b -> out[0] = b);
        return out[0];
    }

    static int count(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                int p = b.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 30) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void threePhotosShowOnTheCollage() throws Exception {
        FreeCollageActivity activity = open(tmp, 3);
        assertEquals(3, ((FreeView) activity.findViewById(R.id.freeView)).getStickerFreeCount());
        Bitmap picture = render(activity);
        for (int i = 0; i < 3; i++) {
            assertTrue("photo " + i, count(picture, TestPhotos.COLORS[i]) > 500);
        }
    }

    @Test
    public void anotherPlateMovesThePhotos() throws Exception {
        FreeCollageActivity activity = open(tmp, 3);
        Bitmap before = render(activity);
        activity.findViewById(R.id.item_layout).performClick();
        idle();
        android.widget.AdapterView<?> plates = activity.findViewById(R.id.plateStyleList);
        assertEquals(6, plates.getAdapter().getCount());
        plates.performItemClick(null, 4, 4);
        Bitmap after = render(activity);
        assertNotEquals(centre(before, TestPhotos.COLORS[0]), centre(after, TestPhotos.COLORS[0]));
    }

    static long centre(Bitmap b, int color) {
        long sx = 0, sy = 0, n = 0;
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                if (b.getPixel(x, y) == color) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        return n == 0 ? -1 : (sx / n / 10) * 1000 + sy / n / 10;
    }

    @Test
    public void ratio45ChangesTheShape() throws Exception {
        FreeCollageActivity activity = open(tmp, 2);
        Bitmap square = render(activity);
        assertEquals(square.getWidth(), square.getHeight());
        activity.findViewById(R.id.img_ratio).performClick();
        idle();
        Bitmap tall = render(activity);
        assertEquals(1.25f, tall.getHeight() / (float) tall.getWidth(), 0.02f);
    }

    @Test
    public void saveWritesAJpegAndOpensShare() throws Exception {
        FreeCollageActivity activity = open(tmp, 2);
        activity.findViewById(R.id.ly_share_container).performClick();
        Intent share = null;
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(20);
            idle();
            share = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(share);
        assertEquals(ShareActivityNew.class.getName(), share.getComponent().getClassName());
        Uri uri = Uri.parse(share.getStringExtra("uri"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap saved = BitmapFactory.decodeStream(in, null, o);
            assertNotNull(saved);
            assertEquals("image/jpeg", o.outMimeType);
        }
    }

    @Test
    public void homeStripBackgroundIsTheFirstBackground() throws Exception {
        FuncRecommendView strip = new FuncRecommendView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        strip.onItemClick(null, null, 2, 2);
        BackgroundItem chosen = new BackgroundLoader(RuntimeEnvironment.getApplication(), 32).getBgList().get(2);
        assertEquals(chosen.getName(), AppPrefs.getLastBgName());
        FreeCollageActivity activity = open(tmp, 1);
        assertEquals(chosen.getImageBitmap().getPixel(1, 1), render(activity).getPixel(2, 2));
    }

    @Test
    public void backClosesTheOpenPanelThenLeaves() throws Exception {
        FreeCollageActivity activity = open(tmp, 1);
        FreeView freeView = activity.findViewById(R.id.freeView);
        FreeBarsTest.tap(freeView, freeView.getWidth() / 2f, freeView.getHeight() / 2f);
        idle();
        android.view.ViewGroup panels = activity.findViewById(R.id.bottom_toolbar_second);
        assertEquals(1, panels.getChildCount());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle();
        assertEquals(0, panels.getChildCount());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.item_layout).performClick();
        idle();
        assertEquals(1, panels.getChildCount());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle();
        assertEquals(0, panels.getChildCount());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoThatCannotBeReadShowsTheToast() throws Exception {
        ArrayList<String> uris = new ArrayList<>();
        uris.add(Uri.fromFile(new java.io.File(tmp.getRoot(), "missing.jpg")).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeCollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        Robolectric.buildActivity(FreeCollageActivity.class, intent).setup();
        for (int i = 0; i < 100 && org.robolectric.shadows.ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Image is not exist!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
