/*
 * Extends the text sticker view with sticker counts read from its surface and a way to drop a
 * bitmap sticker onto that surface at a randomized spot, scaled to a fifth of the surface width.
 * release also frees the current text sticker's bitmap and removes it from the surface.
 */
package com.mirino.libfreecollage.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import org.win.instatextview.textview.ShowTextStickerView;
import org.win.lib.sticker.model.BitmapSticker;

public class ISShowTextStickerView extends ShowTextStickerView {
    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getStickerCount() {
        // Reports 0 while no surface exists.
        if (surfaceView != null) {
            return surfaceView.getStickersCount();
        }

        return 0;
    }

    public int getStickerNoFreeCount() {
        if (surfaceView != null) {
            return surfaceView.getStickersNoFreePuzzleCount();
        }

        return 0;
    }

    // Returns a divisor between 2 and 9 used to place a new sticker.
    private int getRandomNum() {
        double d = Math.random();
        // Math.random is in [0,1), so num starts between 1 and 10; 9 and 10 clamp to 9 and 1
        // becomes 3. For example d=0.05 gives 1 then 3, and d=0.95 gives 10 then 9.
        int num = (int) (d * 10f) + 1;

        if (num >= 9) {
            num = 9;
        }

        if (num <= 1) {
            num = 3;
        }

        return num;
    }

    public void addRandomSticker(Bitmap bitmap) {
        // Unlike the count methods, this assumes surfaceView exists.
        BitmapSticker sticker = new BitmapSticker(getWidth());

        sticker.setBitmap(bitmap);

        // For example a 1000-pixel surface and a sticker width of 400 give 1000/5/400 = 0.5, so
        // the sticker spans 200 pixels.
        float scale = surfaceView.getWidth() / 5f / sticker.getWidth();

        Matrix matrixStickerDefault = new Matrix();
        Matrix matrixMove = new Matrix();
        Matrix matrixScale = new Matrix();

        matrixScale.postScale(scale, scale);
        // Each axis draws its own divisor, and the int division drops fractions, so a 1000-pixel
        // width with divisor 3 gives an offset of 333.
        matrixMove.postTranslate(surfaceView.getWidth() / getRandomNum(), surfaceView.getHeight() / getRandomNum());

        surfaceView.addSticker(sticker, matrixStickerDefault, matrixMove, matrixScale);
        if (surfaceView.getVisibility() != View.VISIBLE) {
            surfaceView.setVisibility(View.VISIBLE);
        }
        surfaceView.onStickerChanged();
        surfaceView.invalidate();
    }

    @Override
    public void release() {
        super.release();

        // Recycles the bitmap only if it is not recycled yet, then clears the reference so a
        // second release skips this block.
        if (textSticker != null) {
            Bitmap bitmap = textSticker.getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            surfaceView.removeCurrentSticker();
            textSticker = null;
        }

        System.gc();
    }
}
