package photoeditor.snapgrid.photocollage.activity.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TemplateMaskTest {
    private Bitmap out;

    @Test
    public void theCircleMaskKeepsTheCentrePhotoOutOfItsCorners() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            uris.add(TestPhotos.solidPhoto(dir, "p" + i + ".png", 60, 80, TestPhotos.COLORS[i]).toString());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("collage_style", "Collage").putStringArrayListExtra("uris", uris);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TemplateView view = (TemplateView) activity.findViewById(R.id.templateView);
        for (int i = 0; i < 100 && view.bitmapList == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("photos loaded", view.bitmapList);
        // g5_n_1: four quadrants and a centre square 838..2222 of 3060 with mask_circle.png
        ((AdapterView<?>) activity.findViewById(R.id.hrzTemplate)).performItemClick(null, 5, 5);
        CollageFragment fragment = (CollageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
        fragment.getResultBitmap(new CollageFragment.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                out = bitmap;
            }
        });
        int s = out.getWidth();
        assertEquals(Color.MAGENTA, out.getPixel(s / 2, s / 2));
        // inside the centre square (0.27..0.73 less the border), outside its circle
        int corner = out.getPixel((int) (s * 0.32f), (int) (s * 0.32f));
        assertNotEquals(Integer.toHexString(corner), Color.MAGENTA, corner);
    }
}
