package org.win.lib.bitmap.output.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileSaverTest {
    private String savedPath;
    private Uri savedUri;
    private Exception failure;
    private Thread callbackThread;

    private final SaveCallback callback = new SaveCallback() {
        @Override
        public void onSaveDone(String path, Uri uri) {
            savedPath = path;
            savedUri = uri;
            callbackThread = Thread.currentThread();
        }

        @Override
        public void onSaveFailed(Exception e) {
            failure = e;
            callbackThread = Thread.currentThread();
        }
    };

    @Test
    public void savedJpegReadsBackWithItsSizeAndUri() throws Exception {
        FileSaver.saveBitmap(RuntimeEnvironment.getApplication(), TestPhotos.solid(60, 40, Color.RED),
                SaveLocation.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG, callback);
        waitForCallback();

        assertSame(Looper.getMainLooper().getThread(), callbackThread);
        File file = new File(savedPath);
        assertTrue(savedPath.endsWith(".jpg"));
        assertEquals("Pictures", file.getParentFile().getParentFile().getName());
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        Bitmap back = BitmapFactory.decodeStream(new FileInputStream(file));
        assertEquals(60, back.getWidth());
        assertEquals(40, back.getHeight());
        assertTrue(Color.red(back.getPixel(30, 20)) > 240);
        assertNotNull(savedUri);
    }

    @Test
    public void recycledBitmapReachesTheFailureCallback() throws Exception {
        Bitmap bitmap = TestPhotos.solid(10, 10, Color.RED);
        bitmap.recycle();
        FileSaver.saveBitmap(RuntimeEnvironment.getApplication(), bitmap, SaveLocation.PICTURESAPPDIR,
                Bitmap.CompressFormat.PNG, callback);
        waitForCallback();
        assertNotNull(failure);
        assertSame(Looper.getMainLooper().getThread(), callbackThread);
    }

    private void waitForCallback() throws InterruptedException {
        for (int i = 0; i < 500 && callbackThread == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
