package org.win.lib.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.win.lib.sticker.model.BitmapSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer laid over a picture. Each sticker has its own matrix. A touch picks the top
 * sticker under the finger and drags it; two fingers, or the handle at its lower right corner,
 * scale and rotate it; the handle at its upper left corner deletes it. Touches beside every
 * sticker are not taken, so they reach the views beneath.
 */
public class StickerCanvasView extends View {

    private static final int NONE = 0, DRAG = 1, ZOOM = 2, HANDLE = 3;

    private final List<BitmapSticker> stickers = new ArrayList<BitmapSticker>();
    private final List<Matrix> matrices = new ArrayList<Matrix>();
    private int current = -1;

    private int mode = NONE;
    private float lastX, lastY, startDist, startAngle, midX, midY;
    private final Matrix startMatrix = new Matrix();
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerCanvasView(Context context) {
        this(context, null);
    }

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
        deletePaint.setColor(Color.RED);
        handlePaint.setColor(Color.BLUE);
    }

    /**
     * The sticker is placed by defaultMatrix, then scaleMatrix, then moveMatrix, and becomes the
     * current sticker.
     */
    public void addSticker(BitmapSticker sticker, Matrix defaultMatrix, Matrix moveMatrix, Matrix scaleMatrix) {
        Matrix m = new Matrix(defaultMatrix);
        m.postConcat(scaleMatrix);
        m.postConcat(moveMatrix);
        stickers.add(sticker);
        matrices.add(m);
        current = stickers.size() - 1;
        invalidate();
    }

    public int getStickersCount() {
        return stickers.size();
    }

    public int getStickersNoFreePuzzleCount() {
        return stickers.size();
    }

    public void removeCurrentSticker() {
        if (current >= 0) {
            stickers.remove(current);
            matrices.remove(current);
            current = -1;
            invalidate();
        }
    }

    public void onStickerChanged() {
        invalidate();
    }

    /** The stickers alone, at the size of this view, on a transparent ground. */
    public Bitmap getResultBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).draw(canvas, matrices.get(i));
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).draw(canvas, matrices.get(i));
        }
        if (current >= 0) {
            float[] c = corners(current);
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], framePaint);
            }
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
        }
    }

    /** Upper left, upper right, lower right, lower left, mapped onto the view. */
    private float[] corners(int index) {
        BitmapSticker s = stickers.get(index);
        float w = s.getWidth(), h = s.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrices.get(index).mapPoints(pts);
        return pts;
    }

    private int stickerAt(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (!matrices.get(i).invert(inverse)) continue;
            p[0] = x;
            p[1] = y;
            inverse.mapPoints(p);
            BitmapSticker s = stickers.get(i);
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= s.getWidth() && p[1] <= s.getHeight()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                if (current >= 0) {
                    float[] c = corners(current);
                    if (Math.hypot(x - c[0], y - c[1]) <= handleRadius) {
                        removeCurrentSticker();
                        return true;
                    }
                    if (Math.hypot(x - c[4], y - c[5]) <= handleRadius) {
                        mode = HANDLE;
                        midX = (c[0] + c[4]) / 2;
                        midY = (c[1] + c[5]) / 2;
                        startDist = (float) Math.hypot(x - midX, y - midY);
                        startAngle = angle(midX, midY, x, y);
                        startMatrix.set(matrices.get(current));
                        return true;
                    }
                }
                int hit = stickerAt(x, y);
                if (hit < 0) {
                    if (current >= 0) {
                        current = -1;
                        invalidate();
                    }
                    return false;
                }
                // The touched sticker comes to the top.
                stickers.add(stickers.remove(hit));
                matrices.add(matrices.remove(hit));
                current = stickers.size() - 1;
                mode = DRAG;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current >= 0 && event.getPointerCount() >= 2) {
                    mode = ZOOM;
                    float x1 = event.getX(1), y1 = event.getY(1);
                    midX = (x + x1) / 2;
                    midY = (y + y1) / 2;
                    startDist = (float) Math.hypot(x1 - x, y1 - y);
                    startAngle = angle(x, y, x1, y1);
                    startMatrix.set(matrices.get(current));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current < 0) return false;
                Matrix m = matrices.get(current);
                if (mode == DRAG) {
                    m.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float x1 = event.getX(1), y1 = event.getY(1);
                    transform(m, (float) Math.hypot(x1 - x, y1 - y), angle(x, y, x1, y1));
                } else if (mode == HANDLE) {
                    transform(m, (float) Math.hypot(x - midX, y - midY), angle(midX, midY, x, y));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return mode != NONE;
        }
    }

    private void transform(Matrix m, float dist, float angle) {
        if (startDist <= 0) return;
        float scale = dist / startDist;
        m.set(startMatrix);
        m.postScale(scale, scale, midX, midY);
        m.postRotate(angle - startAngle, midX, midY);
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }
}
