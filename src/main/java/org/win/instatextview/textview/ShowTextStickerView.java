package org.win.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.sticker.view.StickerCanvasView;
import org.win.lib.text.TextItem;

/**
 * Puts finished texts as stickers on the editor's sticker canvas, centred in the shown picture
 * area, at most four fifths of its width.
 */
public class ShowTextStickerView extends FrameLayout {
    protected StickerCanvasView surfaceView;
    protected TextSticker textSticker;
    protected InstaTextView instaTextView;
    private RectF showRect;
    private final List<TextSticker> textStickers = new ArrayList<>();

    public ShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickerCanvasView(StickerCanvasView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public void setSurfaceVisibility(int visibility) {
        if (surfaceView != null) {
            surfaceView.setVisibility(visibility);
        }
    }

    public int getStickerCount() {
        return surfaceView == null ? 0 : surfaceView.getStickersCount();
    }

    /** The area of the picture on screen, where new texts are centred. */
    public void setShowRect(RectF rect) {
        showRect = rect;
    }

    /** Adds the text as a new sticker; an empty text adds nothing. */
    public void addText(TextItem item) {
        if (surfaceView == null) {
            return;
        }
        TextSticker sticker = new TextSticker(surfaceView.getWidth(), item);
        if (sticker.getBitmap() != null) {
            textSticker = sticker;
            textStickers.add(sticker);
            RectF area = showRect != null ? showRect
                    : new RectF(0, 0, surfaceView.getWidth(), surfaceView.getHeight());
            float scale = Math.min(1f, area.width() * 0.8f / sticker.getWidth());
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.postScale(scale, scale);
            Matrix moveMatrix = new Matrix();
            moveMatrix.postTranslate(area.centerX() - sticker.getWidth() * scale / 2,
                    area.centerY() - sticker.getHeight() * scale / 2);
            surfaceView.addSticker(sticker, new Matrix(), moveMatrix, scaleMatrix);
        }
        refreshTexts();
    }

    /** Draws the texts again after one was edited, and shows the canvas. */
    public void refreshTexts() {
        for (TextSticker sticker : textStickers) {
            sticker.refresh();
        }
        setSurfaceVisibility(View.VISIBLE);
        if (surfaceView != null) {
            surfaceView.onStickerChanged();
        }
    }

    public Bitmap getResultBitmap() {
        return surfaceView == null ? null : surfaceView.getResultBitmap();
    }

    /** The canvas belongs to the editor and stays; only the link to the text view is dropped. */
    public void release() {
        instaTextView = null;
    }
}
