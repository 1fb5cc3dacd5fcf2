package org.win.instatextview.textview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.win.lib.sticker.view.StickerCanvasView;

import photoeditor.snapgrid.photocollage.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstaTextViewTest {

    private static int countNear(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                if (Color.alpha(p) == 255 && Math.abs(Color.red(p) - Color.red(color)) < 40
                        && Math.abs(Color.green(p) - Color.green(color)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 40) n++;
            }
        return n;
    }

    @Test
    public void emptyTextAddsNoSticker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerCanvasView canvas = new StickerCanvasView(activity);
        InstaTextView textView = new InstaTextView(activity);
        textView.getShowTextView().setStickerCanvasView(canvas);
        textView.addDefaultText();
        assertTrue(textView.isEditing());
        textView.findViewById(R.id.text_edit_done).performClick();
        assertEquals(0, canvas.getStickersCount());
    }

    @Test
    public void labelPickedFromTheListIsDrawnWithItsLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        StickerCanvasView canvas = new StickerCanvasView(activity);
        InstaTextView textView = new InstaTextView(activity);
        root.addView(canvas);
        root.addView(textView);
        activity.setContentView(root);
        textView.getShowTextView().setStickerCanvasView(canvas);
        textView.addDefaultText();
        textView.findViewById(R.id.text_edit_labels).performClick();
        assertEquals(View.VISIBLE, textView.listLabelView.getVisibility());
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 800);

        ViewGroup page = (ViewGroup) ((ViewGroup) textView.findViewById(R.id.label_view_pager)).getChildAt(0);
        page.getChildAt(0).performClick();
        EditText input = (EditText) textView.findViewById(R.id.label_edit_input);
        assertEquals("Happy New Year", input.getText().toString());
        input.setText("2027");
        textView.findViewById(R.id.label_edit_done).performClick();

        assertEquals(1, canvas.getStickersCount());
        assertTrue(countNear(canvas.getResultBitmap(), Color.RED) > 500);
    }
}
