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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import com.mirino.libbecommoncollage.widget.snap.BestDragSnapView;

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

    private Bitmap save(MainActivity activity) throws Exception {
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
        return BitmapFactory.decodeFile(file.getPath());
    }

    @Test
    public void saveWritesTheCollageAsJpegAndOpensTheShareScreen() throws Exception {
        Bitmap saved = save(open(Color.RED, Color.BLUE));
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

    @Test
    public void savedCollageHoldsTheSnapTagWhereItIsShown() throws Exception {
        MainActivity activity = open(Color.RED, Color.BLUE);
        activity.findViewById(R.id.ly_snap).performClick();
        ((EditText) activity.findViewById(R.id.edit_tag_text)).setText("Hi");
        ((ViewGroup) activity.findViewById(R.id.snap_tag_list)).getChildAt(1).performClick();
        activity.findViewById(R.id.snap_tag_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View collage = activity.findViewById(R.id.templateView);
        BestDragSnapView snaps = (BestDragSnapView) activity.findViewById(R.id.drag_snap_view);
        View snap = snaps.getChildAt(0);
        float tagY = snaps.getTop() - collage.getTop() + snap.getTop() + snap.getHeight() * 0.3f;

        Bitmap saved = save(activity);
        float k = saved.getWidth() / (float) collage.getWidth();
        int tag = saved.getPixel(saved.getWidth() / 4, Math.round(tagY * k));
        int photo = saved.getPixel(saved.getWidth() / 4, Math.round((tagY - snap.getHeight() * 0.4f) * k));
        assertTrue(Integer.toHexString(tag), Color.red(tag) > 200 && Math.abs(Color.green(tag) - 0x8c) < 40 && Color.blue(tag) < 60);
        assertTrue(Integer.toHexString(photo), Color.red(photo) > 200 && Color.green(photo) < 60);
    }
}
