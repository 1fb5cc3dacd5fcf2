package com.mirino.libfreecollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.mirino.libfreecollage.R;
import com.mirino.libfreecollage.view.FreeView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.free.FreeBarsTest;

@RunWith(RobolectricTestRunner.class)
public class TemplateFreeCollageActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TemplateFreeCollageActivity open() throws Exception {
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            uris.add(Uri.fromFile(TestPhotos.write(tmp.getRoot(), "p" + i + ".png",
                    TestPhotos.solid(200, 150, TestPhotos.COLORS[i]))).toString());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateFreeCollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        TemplateFreeCollageActivity activity = Robolectric.buildActivity(TemplateFreeCollageActivity.class, intent)
                .setup().get();
        FreeView freeView = activity.findViewById(R.id.freeView);
        for (int i = 0; i < 500 && freeView.getStickerFreeCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, freeView.getStickerFreeCount());
        return activity;
    }

    @Test
    public void opensWithThePhotosOfTheUrisExtra() throws Exception {
        FreeView freeView = open().findViewById(R.id.freeView);
        final Bitmap[] out = new Bitmap[1];
        freeView.createResultBitmap(300, b -> out[0] = b);
        int red = 0;
        for (int y = 0; y < out[0].getHeight(); y += 3) {
            for (int x = 0; x < out[0].getWidth(); x += 3) {
                if (out[0].getPixel(x, y) == TestPhotos.COLORS[0]) {
                    red++;
                }
            }
        }
        assertTrue(red > 100);
    }

    @Test
    public void eachPanelShowsOneSureButtonThatClosesIt() throws Exception {
        FreeBarsTest.panelsCloseByTheirOneSureButton(open());
    }
}
