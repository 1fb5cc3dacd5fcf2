package photoeditor.snapgrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity open(int... colors) throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            uris.add(TestPhotos.solidPhoto(dir, "p" + i + ".jpg", 60, 80, colors[i]).toString());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("maxPhotoCount", 9).putExtra("mode", "XTemplate").putExtra("collage_style", "Collage")
                .putStringArrayListExtra("uris", uris);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TemplateView view = (TemplateView) activity.findViewById(R.id.templateView);
        for (int i = 0; i < 100 && view.bitmapList == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("photos loaded", view.bitmapList);
        return activity;
    }

    @Test
    public void saveWritesTheCollageAsJpegAndOpensTheShareScreen() throws Exception {
        MainActivity activity = open(Color.RED, Color.BLUE);
        activity.findViewById(R.id.main_save).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("share screen opened", next);
        assertEquals(ShareActivityNew.class.getName(), next.getComponent().getClassName());
        File file = new File(Uri.parse(next.getStringExtra("uri")).getPath());
        assertTrue(file.getName().endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        int left = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2);
        int right = saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2);
        assertTrue(Integer.toHexString(left), Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Integer.toHexString(right), Color.blue(right) > 200 && Color.red(right) < 60);
    }

    @Test
    public void backClosesTheOpenBarFirstThenLeaves() throws Exception {
        MainActivity activity = open(Color.RED, Color.GREEN, Color.BLUE);
        activity.findViewById(R.id.ly_adjust).performClick();
        ViewGroup tools = (ViewGroup) activity.findViewById(R.id.ly_sub_function);
        assertEquals(1, tools.getChildCount());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tools.getChildCount());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPhotosTheScreenSaysSoAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("maxPhotoCount", 9).putExtra("mode", "XTemplate").putExtra("collage_style", "Collage");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("No photo was chosen", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
