package photoeditor.snapgrid.photocollage.activity.singlepager.blend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lays a blend image over the photo in a blend mode with an alpha. In mode 1 (rubber) the finger
 * erases the blend layer (state 1) or brings it back (state 2); mode 2 is plain blending.
 */
public class BlendImageView extends View {
    private Bitmap baseBitmap;
    private Bitmap blendBitmap;
    private Bitmap maskBitmap;
    private boolean rubbed = false;
    private int currentMode = 2;
    private int state = 1;
    private int paintAlpha = 0x80;
    private int strokeWidth = 80;
    private PorterDuff.Mode blendMode = BlendModeAdapter.BlendMode.Multiply.mode;
    private final Matrix viewMatrix = new Matrix();
    private float lastX;
    private float lastY;

    public BlendImageView(Context context) {
        super(context);
    }

    /** The photo that the blend image goes over. */
    public void setBaseBitmap(Bitmap bitmap) {
        baseBitmap = bitmap;
        reset();
    }

    public void setCurrentMode(int mode) {
        currentMode = mode;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setPaintAlpha(int alpha) {
        paintAlpha = alpha;
        invalidate();
    }

    public void setBlendMode(BlendModeAdapter.BlendMode mode) {
        blendMode = mode.mode;
        invalidate();
    }

    public void setBlendBitmaps(Bitmap bitmap) {
        blendBitmap = bitmap;
        invalidate();
    }

    public void setPaintStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void cancelRubber() {
        if (maskBitmap != null) {
            maskBitmap.eraseColor(Color.BLACK);
        }
        rubbed = false;
        invalidate();
    }

    public void reset() {
        blendBitmap = null;
        maskBitmap = null;
        rubbed = false;
        currentMode = 2;
        blendMode = BlendModeAdapter.BlendMode.Multiply.mode;
        invalidate();
    }

    /** The photo with the blend layer over it, at the photo's size. */
    public Bitmap getCanvasBitmap() {
        return compose(false);
    }

    /** Like getCanvasBitmap with the rubbed parts left out; null when nothing was rubbed. */
    public Bitmap getRubberCanvasBitmap() {
        return rubbed ? compose(true) : null;
    }

    private Bitmap compose(boolean withMask) {
        if (baseBitmap == null || baseBitmap.isRecycled()) {
            return null;
        }
        int w = baseBitmap.getWidth();
        int h = baseBitmap.getHeight();
        Bitmap result = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (blendBitmap == null || blendBitmap.isRecycled()) {
            return result;
        }
        Bitmap layer = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas layerCanvas = new Canvas(layer);
        Paint modePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        modePaint.setXfermode(new PorterDuffXfermode(blendMode));
        layerCanvas.drawBitmap(blendBitmap, centerCrop(blendBitmap, w, h), new Rect(0, 0, w, h), modePaint);
        if (withMask && maskBitmap != null) {
            Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            layerCanvas.drawBitmap(maskBitmap, null, new Rect(0, 0, w, h), maskPaint);
        }
        Paint alphaPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        alphaPaint.setAlpha(paintAlpha);
        new Canvas(result).drawBitmap(layer, 0, 0, alphaPaint);
        layer.recycle();
        return result;
    }

    /** The part of src that fills a w x h box when scaled, centred. */
    public static Rect centerCrop(Bitmap src, int w, int h) {
        float scale = Math.min(src.getWidth() / (float) w, src.getHeight() / (float) h);
        int cw = Math.round(w * scale);
        int ch = Math.round(h * scale);
        int left = (src.getWidth() - cw) / 2;
        int top = (src.getHeight() - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap shown = compose(rubbed);
        if (shown == null) {
            return;
        }
        float scale = Math.min(getWidth() / (float) shown.getWidth(), getHeight() / (float) shown.getHeight());
        viewMatrix.setScale(scale, scale);
        viewMatrix.postTranslate((getWidth() - shown.getWidth() * scale) / 2f,
                (getHeight() - shown.getHeight() * scale) / 2f);
        canvas.drawBitmap(shown, viewMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        shown.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentMode != 1 || baseBitmap == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        viewMatrix.invert(inverse);
        inverse.mapPoints(point);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            maskBitmap.eraseColor(Color.BLACK);
        }
        Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        float[] width = {strokeWidth, 0};
        inverse.mapVectors(width);
        brush.setStrokeWidth(Math.max(1f, width[0]));
        brush.setXfermode(new PorterDuffXfermode(state == 1 ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
        brush.setColor(Color.BLACK);
        new Canvas(maskBitmap).drawLine(lastX, lastY, point[0] + 0.1f, point[1], brush);
        lastX = point[0];
        lastY = point[1];
        rubbed = true;
        invalidate();
        return true;
    }
}
