package photoeditor.snapgrid.photocollage.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadProgressViewTest {

    /**
     * Two collage editors one after the other: in the second, the first and fourth background
     * picks each count the download to 100%, Apply closes the overlay and shows the overlay's ad,
     * whose close reaches the overlay's own listener, which loads its next ad.
     */
    @Test
    public void eachDownloadInTheSecondEditorShowsAnAd() throws Exception {
        open();
        MainActivity editor = open();
        editor.findViewById(R.id.ly_bg).performClick();
        editor.findViewById(R.id.img_background_image0).performClick();
        AdapterView<?> images = (AdapterView<?>) editor.findViewById(R.id.hrzBackgroundImage);
        View decor = editor.getWindow().getDecorView();
        View apply = decor.findViewById(R.id.btnapply);
        View overlay = (View) apply.getParent().getParent();
        AdDownloadProgressView progressView = (AdDownloadProgressView) field(editor.getSupportFragmentManager().findFragmentById(R.id.main), "adHelper");
        for (int pick = 0; pick < 4; pick++) {
            images.performItemClick(null, 0, 0);
            if (pick == 0 || pick == 3) {
                for (long end = System.currentTimeMillis() + 10000; apply.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
                    Thread.sleep(5);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(100, ((ProgressBar) decor.findViewById(R.id.pb_save)).getProgress());
                Object shownAd = field(progressView, "loadedAd");
                assertNotNull(shownAd);
                apply.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(View.GONE, overlay.getVisibility());
                assertNotSame(shownAd, field(progressView, "loadedAd"));
            }
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The collage editor as the picker starts it. */
    private static MainActivity open() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        ArrayList<String> uris = new ArrayList<>();
        uris.add(TestPhotos.solidPhoto(dir, "p.jpg", 60, 80, Color.RED).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("maxPhotoCount", 9).putExtra("mode", "XTemplate").putExtra("collage_style", "Collage")
                .putStringArrayListExtra("uris", uris);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
