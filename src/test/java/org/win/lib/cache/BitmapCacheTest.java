package org.win.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapCacheTest {
    @Test
    public void cachedPixelsOutliveTheCallersRecycling() {
        Bitmap put = TestPhotos.solid(8, 8, Color.BLUE);
        BitmapCache.put("backgroundBitmap", put);
        put.recycle();

        Bitmap first = BitmapCache.get("backgroundBitmap");
        assertEquals(Color.BLUE, first.getPixel(4, 4));
        first.recycle();
        assertEquals(Color.BLUE, BitmapCache.get("backgroundBitmap").getPixel(4, 4));

        BitmapCache.put("backgroundBitmap", TestPhotos.solid(8, 8, Color.RED));
        assertEquals(Color.RED, BitmapCache.get("backgroundBitmap").getPixel(4, 4));

        BitmapCache.remove("backgroundBitmap");
        assertNull(BitmapCache.get("backgroundBitmap"));
    }
}
