package org.win.lib.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void photoIsSampledToTheGivenSize() throws Exception {
        Uri uri = TestPhotos.solidPhoto(tmp.getRoot(), "wide.jpg", 400, 200, Color.GREEN);
        Bitmap bitmap = BitmapUtil.loadBitmap(RuntimeEnvironment.getApplication(), uri, 100);
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
    }

    @Test
    public void photoTaggedRotate90ComesUpright() throws Exception {
        File file = TestPhotos.write(tmp.getRoot(), "turned.jpg", TestPhotos.halves(400, 200, Color.RED, Color.BLUE));
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        Bitmap bitmap = BitmapUtil.loadBitmap(RuntimeEnvironment.getApplication(), Uri.fromFile(file), 200);

        // Turned a quarter clockwise: 100 wide, 200 high, the left (red) half now on top.
        assertEquals(100, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
        assertEquals(Color.RED, nearest(bitmap.getPixel(50, 20)));
        assertEquals(Color.BLUE, nearest(bitmap.getPixel(50, 180)));
    }

    @Test
    public void missingFileGivesNull() {
        Uri uri = Uri.fromFile(new File(tmp.getRoot(), "nothing.jpg"));
        assertNull(BitmapUtil.loadBitmap(RuntimeEnvironment.getApplication(), uri, 100));
    }

    /** JPEG blurs colours a little: the pure colour nearest to the pixel. */
    private static int nearest(int pixel) {
        return Color.rgb(Color.red(pixel) > 127 ? 255 : 0, Color.green(pixel) > 127 ? 255 : 0,
                Color.blue(pixel) > 127 ? 255 : 0);
    }
}
