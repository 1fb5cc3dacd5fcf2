package photoeditor.snapgrid.photocollage.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.photoeditor.libadphotoselect.photoselect.ImageMediaItemAd;
import org.photoeditor.libadphotoselect.photoselect.SelectedPhotosView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.MainActivity;
import photoeditor.snapgrid.photocollage.activity.free.FreeCollageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoSelectActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final File[] files = new File[4];

    @Before
    public void setUp() throws Exception {
        TestMediaProvider.install();
        for (int i = 0; i < 4; i++) {
            files[i] = TestPhotos.write(tmp.getRoot(), "p" + i + ".jpg", TestPhotos.solid(300, 200, TestPhotos.COLORS[i]));
            TestMediaProvider.add(files[i], i < 3 ? "Camera" : "Download");
        }
    }

    /** Home's Collage tile: the Camera album shows, three picks go to the collage editor. */
    @Test
    public void threePicksOpenTheCollageEditor() {
        MyPhotoSelectActivity activity = start("Collage");
        GridView grid = activity.findViewById(R.id.ps_grid);
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) tap(grid, i);
        assertEquals("3 selected", ((TextView) activity.findViewById(R.id.ps_selected_number)).getText().toString());
        SelectedPhotosView strip = activity.findViewById(R.id.ps_selected);
        Bitmap first = ((BitmapDrawable) ((ImageView) strip.getChildAt(0)).getDrawable()).getBitmap();
        int pixel = first.getPixel(first.getWidth() / 2, first.getHeight() / 2);
        assertTrue(Color.red(pixel) > 230 && Color.green(pixel) < 30 && Color.blue(pixel) < 30);

        activity.findViewById(R.id.ps_done).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> uris = next.getStringArrayListExtra("uris");
        assertEquals(3, uris.size());
        assertEquals(Uri.fromFile(files[0]).toString(), uris.get(0));
        assertEquals("Collage", next.getStringExtra("collage_style"));
    }

    /** Scrapbook goes to the free editor; remove-all empties the pick, and an empty done stays. */
    @Test
    public void scrapbookAndRemoveAll() {
        MyPhotoSelectActivity activity = start("Scrapbook");
        GridView grid = activity.findViewById(R.id.ps_grid);
        tap(grid, 0);
        activity.findViewById(R.id.ly_removeall).performClick();
        assertEquals(0, ((SelectedPhotosView) activity.findViewById(R.id.ps_selected)).getChildCount());
        assertEquals("0 selected", ((TextView) activity.findViewById(R.id.ps_selected_number)).getText().toString());
        activity.findViewById(R.id.ps_done).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(grid, 1);
        activity.findViewById(R.id.ps_done).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeCollageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(files[1]).toString(), next.getStringArrayListExtra("uris").get(0));
    }

    /** Scrolling frees the thumbnail of a reused cell; the picked photo's stays in the strip. */
    @Test
    public void scrollingFreesReusedThumbnailsButNotThePickedOne() throws Exception {
        for (int i = 0; i < 40; i++) {
            TestMediaProvider.add(TestPhotos.write(tmp.getRoot(), "s" + i + ".jpg", TestPhotos.solid(300, 200, Color.GRAY)), "Camera");
        }
        MyPhotoSelectActivity activity = start("Collage");
        GridView grid = activity.findViewById(R.id.ps_grid);
        Bitmap first = ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.scrollListBy(grid.getHeight());
        assertTrue(first.isRecycled());
        ImageView picked = (ImageView) ((SelectedPhotosView) activity.findViewById(R.id.ps_selected)).getChildAt(0);
        assertFalse(((BitmapDrawable) picked.getDrawable()).getBitmap().isRecycled());
    }

    /** The cross-promotion tile leads the grid when the gallery rate lets it; a tap opens the ad's link. */
    @Test
    public void galleryAdTile() throws Exception {
        File ads = tmp.newFile("ads.json");
        Files.write(ads.toPath(), ("{\"snapgridgallery\": [{\"title\": \"Promo\", \"image\": \"" + files[3].getPath()
                + "\", \"link\": \"https://promo.example/app\"}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("picsjoin.ads.file", ads.getPath());
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_config", Context.MODE_PRIVATE).edit().putInt("gallery_rate", 100).commit();
        try {
            MyPhotoSelectActivity activity = start("Collage");
            GridView grid = activity.findViewById(R.id.ps_grid);
            assertEquals(4, grid.getAdapter().getCount());
            assertEquals("Promo", ((ImageMediaItemAd) grid.getAdapter().getItem(0)).getBuketDisplayName());
            tap(grid, 0);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Uri.parse("https://promo.example/app"), open.getData());
            assertEquals("0 selected", ((TextView) activity.findViewById(R.id.ps_selected_number)).getText().toString());
        } finally {
            System.clearProperty("picsjoin.ads.file");
        }
    }

    private MyPhotoSelectActivity start(String style) {
        Intent intent = new Intent().putExtra("maxPhotoCount", 9).putExtra("mode", "XTemplate").putExtra("collage_style", style);
        return Robolectric.buildActivity(MyPhotoSelectActivity.class, intent).setup().get();
    }

    static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }
}
