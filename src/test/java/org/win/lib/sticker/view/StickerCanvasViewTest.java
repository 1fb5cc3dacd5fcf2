package org.win.lib.sticker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.win.lib.sticker.model.BitmapSticker;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerCanvasViewTest {
    private StickerCanvasView canvas;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        canvas = new StickerCanvasView(activity);
        canvas.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 200, 200);
        BitmapSticker sticker = new BitmapSticker(200);
        sticker.setBitmap(TestPhotos.solid(50, 50, Color.RED));
        Matrix move = new Matrix();
        move.postTranslate(40, 40);
        canvas.addSticker(sticker, new Matrix(), move, new Matrix());
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void stickerIsDrawnAndMovedByATouch() {
        assertEquals(Color.RED, canvas.getResultBitmap().getPixel(60, 60));
        touch(MotionEvent.ACTION_DOWN, 60, 60);
        touch(MotionEvent.ACTION_MOVE, 110, 130);
        touch(MotionEvent.ACTION_UP, 110, 130);
        Bitmap result = canvas.getResultBitmap();
        assertEquals(Color.RED, result.getPixel(130, 150));
        assertEquals(Color.TRANSPARENT, result.getPixel(60, 60));
    }

    @Test
    public void touchOnTheDeleteCornerRemovesTheSticker() {
        touch(MotionEvent.ACTION_DOWN, 41, 41);
        touch(MotionEvent.ACTION_UP, 41, 41);
        assertEquals(0, canvas.getStickersCount());
        assertEquals(Color.TRANSPARENT, canvas.getResultBitmap().getPixel(60, 60));
    }
}
