package photoeditor.snapgrid.photocollage.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.singlepager.SquareActivityNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MySinglePhotoSelectorActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File photo;

    @Before
    public void setUp() throws Exception {
        TestMediaProvider.install();
        photo = TestPhotos.write(tmp.getRoot(), "a.jpg", TestPhotos.solid(100, 100, 0xFF00FF00));
        TestMediaProvider.add(photo, "Camera");
        TestMediaProvider.add(null, "Camera");
    }

    /** Home's banner: one tap opens the single editor with the photo and the sketch flag. */
    @Test
    public void onePickOpensTheSquareEditor() {
        MySinglePhotoSelectorActivity activity = Robolectric.buildActivity(MySinglePhotoSelectorActivity.class,
                new Intent().putExtra("jump_to_sketch", true)).setup().get();
        MyPhotoSelectActivityTest.tap((GridView) activity.findViewById(R.id.ps_grid), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SquareActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), next.getParcelableExtra("SelectPicturePath2"));
        assertTrue(next.getBooleanExtra("jump_to_sketch", false));
        assertTrue(activity.isFinishing());
    }

    /** A photo without a file gives a null Uri: the warning shows and the picker stays. */
    @Test
    public void nullPickWarns() {
        MySinglePhotoSelectorActivity activity = Robolectric.buildActivity(MySinglePhotoSelectorActivity.class).setup().get();
        MyPhotoSelectActivityTest.tap((GridView) activity.findViewById(R.id.ps_grid), 1);
        assertEquals(activity.getString(R.string.warning_no_sdmemory), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The album-tab picker: one tab per album, and a pick reaches onPhotoPicked. */
    @Test
    public void albumTabPickerPicks() {
        MySinglePhotoSelectorActivityNew activity = Robolectric.buildActivity(PickRecorder.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("Camera", pager.getAdapter().getPageTitle(0));
        GridView page = (GridView) pager.getChildAt(0);
        MyPhotoSelectActivityTest.tap(page, 0);
        assertEquals(Uri.fromFile(photo), ((PickRecorder) activity).picked);
    }

    public static class PickRecorder extends MySinglePhotoSelectorActivityNew {
        Uri picked;

        @Override
        public void onPhotoPicked(Uri uri) {
            picked = uri;
        }
    }
}
