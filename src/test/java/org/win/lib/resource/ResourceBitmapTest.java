package org.win.lib.resource;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.win.lib.onlineImage.OnlineImageCache;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceBitmapTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void imageFromFileArrivesOnMainThread() throws Exception {
        File photo = TestPhotos.write(tmp.getRoot(), "bg.png", TestPhotos.solid(40, 30, Color.BLUE));
        ResourceBitmap res = new ResourceBitmap();
        res.setImageType(ResourceItem.ResourceType.CACHE);
        res.setImageFileName(photo.getPath());
        final AtomicReference<Bitmap> got = new AtomicReference<Bitmap>();
        final AtomicReference<Thread> thread = new AtomicReference<Thread>();
        res.loadImageBitmap(RuntimeEnvironment.getApplication(), new ResourceBitmap.LoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                thread.set(Thread.currentThread());
                got.set(bitmap);
            }

            @Override
            public void onLoadFailed() {
            }
        });
        for (int i = 0; i < 100 && got.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(got.get());
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals(40, got.get().getWidth());
        assertEquals(Color.BLUE, got.get().getPixel(20, 15));
    }

    @Test
    public void missingFileReportsFailure() throws Exception {
        ResourceBitmap res = new ResourceBitmap();
        res.setImageType(ResourceItem.ResourceType.CACHE);
        res.setImageFileName(new File(tmp.getRoot(), "none.png").getPath());
        final boolean[] failed = new boolean[1];
        res.loadImageBitmap(RuntimeEnvironment.getApplication(), new ResourceBitmap.LoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
            }

            @Override
            public void onLoadFailed() {
                failed[0] = true;
            }
        });
        for (int i = 0; i < 100 && !failed[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(failed[0]);
    }

    @Test
    public void onlineImageIsReadFromTheOnlineCache() throws Exception {
        String url = "http://materials.example/getBlend?blend_name=" + System.nanoTime();
        ResourceBitmap res = new ResourceBitmap();
        res.setImageType(ResourceItem.ResourceType.ONLINE);
        res.setImageFileName(url);
        assertFalse(res.isExtracted(RuntimeEnvironment.getApplication()));

        File cached = OnlineImageCache.getCacheFile(url);
        TestPhotos.write(cached.getParentFile(), cached.getName(), TestPhotos.solid(10, 10, Color.GREEN));

        assertTrue(res.isExtracted(RuntimeEnvironment.getApplication()));
        int pixel = res.getImageBitmap().getPixel(5, 5);
        assertTrue(Color.green(pixel) > 240 && Color.red(pixel) < 16);
    }

    @Test
    public void iconFromAssetArrivesOnMainThread() throws Exception {
        ResourceBitmap res = new ResourceBitmap();
        res.setIconType(ResourceItem.ResourceType.ASSERT);
        res.setIconFileName("border/0.png");
        final AtomicReference<Bitmap> got = new AtomicReference<Bitmap>();
        res.loadIconBitmap(RuntimeEnvironment.getApplication(), new ResourceBitmap.LoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                got.set(bitmap);
            }

            @Override
            public void onLoadFailed() {
            }
        });
        for (int i = 0; i < 100 && got.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(got.get());
        assertTrue(got.get().getWidth() > 0);
    }
}
