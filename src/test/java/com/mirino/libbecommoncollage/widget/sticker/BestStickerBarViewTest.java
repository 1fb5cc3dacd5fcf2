package com.mirino.libbecommoncollage.widget.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.mirino.libbecommoncollage.activity.CollageFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.collage.TemplateFragment;
import photoeditor.snapgrid.photocollage.activity.singlepager.SquareActivityNew;
import photoeditor.snapgrid.photocollage.activity.singlepager.view.SizeViewRename;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BestStickerBarViewTest {
    private Bitmap out;

    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void stickerChosenInTheTemplateEditorIsInTheSavedImage() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        ArrayList<String> uris = new ArrayList<>();
        uris.add(TestPhotos.solidPhoto(dir, "p0.png", 60, 80, Color.BLUE).toString());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemplateFragment fragment = TemplateFragment.newInstance(uris, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final TemplateView view = (TemplateView) activity.findViewById(R.id.templateView);
        idleUntil(() -> view.bitmapList != null);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);

        activity.findViewById(R.id.ly_sticker).performClick();
        ((GridView) activity.findViewById(R.id.sticker_bar_grid)).performItemClick(null, 0, 0);
        activity.findViewById(R.id.sticker_bar_done).performClick();
        idleUntil(() -> view.getStickerCount() == 1);

        fragment.getResultBitmap(new CollageFragment.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                out = bitmap;
            }
        });
        // the first emoji is a yellow disc, laid in the middle of the collage
        assertEquals(Color.rgb(255, 200, 0), out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() / 2, out.getHeight() / 6));
        assertEquals(null, activity.findViewById(R.id.sticker_bar_grid));
    }

    @Test
    public void stickerChosenInTheSingleEditorIsInTheSavedImage() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        Intent intent = new Intent().putExtra("SelectPicturePath2",
                TestPhotos.solidPhoto(dir, "p.png", 300, 300, Color.BLUE));
        final SquareActivityNew activity = Robolectric.buildActivity(SquareActivityNew.class, intent).setup().get();
        final SizeViewRename sizeView = (SizeViewRename) activity.findViewById(R.id.squareImageView);
        idleUntil(() -> sizeView.getSrcBitmap() != null && sizeView.getWidth() > 0);

        activity.findViewById(R.id.square_sticker_container).performClick();
        ((GridView) activity.findViewById(R.id.sticker_bar_grid)).performItemClick(null, 0, 0);
        activity.findViewById(R.id.sticker_bar_done).performClick();
        idleUntil(() -> sizeView.getStickerCount() == 1);
        activity.findViewById(R.id.main_save).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Uri uri = Uri.parse(shadowOf(activity).getNextStartedActivity().getStringExtra("uri"));
        Bitmap saved = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        int c = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.red(c) > 200 && Color.green(c) > 150 && Color.blue(c) < 80);
    }
}
