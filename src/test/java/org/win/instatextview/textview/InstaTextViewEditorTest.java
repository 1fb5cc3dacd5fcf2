package org.win.instatextview.textview;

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
import android.widget.EditText;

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
public class InstaTextViewEditorTest {
    private Bitmap out;

    private int whiteInTheMiddle() {
        int n = 0;
        for (int y = out.getHeight() / 3; y < out.getHeight() * 2 / 3; y++)
            for (int x = out.getWidth() / 4; x < out.getWidth() * 3 / 4; x++)
                if (out.getPixel(x, y) == Color.WHITE) n++;
        return n;
    }

    @Test
    public void textTypedInTheTemplateEditorIsInTheSavedImage() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        ArrayList<String> uris = new ArrayList<>();
        uris.add(TestPhotos.solidPhoto(dir, "p0.png", 60, 80, Color.BLUE).toString());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final TemplateFragment fragment = TemplateFragment.newInstance(uris, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TemplateView view = (TemplateView) activity.findViewById(R.id.templateView);
        for (int i = 0; i < 100 && view.bitmapList == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        CollageFragment.BitmapCallback save = new CollageFragment.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                out = bitmap;
            }
        };
        fragment.getResultBitmap(save);
        assertTrue(whiteInTheMiddle() == 0);

        activity.findViewById(R.id.ly_text).performClick();
        ((EditText) activity.findViewById(R.id.text_edit_input)).setText("HELLO");
        activity.findViewById(R.id.text_edit_done).performClick();

        fragment.getResultBitmap(save);
        assertTrue(whiteInTheMiddle() > 100);
    }

    @Test
    public void textTypedInTheSingleEditorIsInTheSavedImage() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        Intent intent = new Intent().putExtra("SelectPicturePath2",
                TestPhotos.solidPhoto(dir, "p.png", 300, 300, Color.BLUE));
        SquareActivityNew activity = Robolectric.buildActivity(SquareActivityNew.class, intent).setup().get();
        SizeViewRename sizeView = (SizeViewRename) activity.findViewById(R.id.squareImageView);
        for (int i = 0; i < 200 && (sizeView.getSrcBitmap() == null || sizeView.getWidth() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        activity.findViewById(R.id.square_text_container).performClick();
        ((EditText) activity.findViewById(R.id.text_edit_input)).setText("HELLO");
        activity.findViewById(R.id.text_edit_done).performClick();
        activity.findViewById(R.id.main_save).performClick();
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Uri uri = Uri.parse(shadowOf(activity).getNextStartedActivity().getStringExtra("uri"));
        out = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        int light = 0;
        for (int y = out.getHeight() / 3; y < out.getHeight() * 2 / 3; y++)
            for (int x = out.getWidth() / 4; x < out.getWidth() * 3 / 4; x++)
                if (Color.red(out.getPixel(x, y)) > 200) light++;
        assertTrue(light > 100);
    }
}
