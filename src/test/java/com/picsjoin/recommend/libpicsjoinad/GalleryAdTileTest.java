package com.picsjoin.recommend.libpicsjoinad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.photoeditor.libadphotoselect.photoselect.ImageMediaItemAd;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.common.MyPhotoSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryAdTileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pickerShowsTheAdOfTheLocalFileFirstAndItsClickOpensTheLink() throws Exception {
        File image = TestPhotos.write(tmp.getRoot(), "promo.png", TestPhotos.solid(60, 60, Color.MAGENTA));
        File ads = tmp.newFile("ads.json");
        try (FileWriter out = new FileWriter(ads)) {
            out.write("{\"snapgridgallery\": [{\"title\": \"Promo\", \"image\": \"" + image.getPath()
                    + "\", \"link\": \"https://example.com/promo\"}]}");
        }
        System.setProperty("picsjoin.ads.file", ads.getPath());
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_config", 0).edit().putInt("gallery_rate", 100).commit();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPhotoSelectActivity.class)
                .putExtra("maxPhotoCount", 9).putExtra("mode", "XTemplate").putExtra("collage_style", "Collage");
        MyPhotoSelectActivity picker = Robolectric.buildActivity(MyPhotoSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("picsjoin.ads.file");

        GridView grid = (GridView) picker.findViewById(R.id.ps_grid);
        assertTrue(grid.getItemAtPosition(0) instanceof ImageMediaItemAd);
        assertEquals(image.getPath(), ((ImageMediaItemAd) grid.getItemAtPosition(0)).getData());

        grid.performItemClick(null, 0, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/promo", opened.getDataString());
    }
}
