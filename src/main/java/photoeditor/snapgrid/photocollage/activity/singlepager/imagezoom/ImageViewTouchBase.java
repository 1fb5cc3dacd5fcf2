package photoeditor.snapgrid.photocollage.activity.singlepager.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import photoeditor.snapgrid.photocollage.activity.singlepager.imagezoom.drawable.BitmapDrawer;

/**
 * An image view whose picture is placed by matrices: the base matrix fits the bitmap into the view,
 * the user matrix holds zoom and pan, and rotation and flips turn the result about the view centre,
 * scaled so that the whole turned picture fits where the unturned one is.
 * The single-letter members are the touch state and steps that the subclass drives.
 */
public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        NONE, FIT_TO_SCREEN, FIT_IF_BIGGER
    }

    /** Touch start point. */
    protected PointF touchStart = new PointF();
    /** Midpoint of a two-finger touch. */
    protected PointF midPoint = new PointF();
    /** Touch mode: 1 drag, 2 one finger lifted, 3 pinch. */
    protected int touchMode = 0;
    /** Distance between the two fingers. */
    protected float spacing = 0;
    /** Angle between the two fingers. */
    protected float angle = 0;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix turnMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private float turnFit = 1f;
    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    private Bitmap bitmap;

    public ImageViewTouchBase(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        fitBase();
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        setImageDrawable(bm == null ? null : new BitmapDrawer(bm));
        suppMatrix.reset();
        turnMatrix.reset();
        fitBase();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitBase();
    }

    private void fitBase() {
        baseMatrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            float scale = Math.min(getWidth() / w, getHeight() / h);
            if (displayType == DisplayType.NONE || (displayType == DisplayType.FIT_IF_BIGGER && scale > 1f)) {
                scale = 1f;
            }
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
            RectF turned = new RectF(0, 0, w, h);
            turnMatrix.mapRect(turned);
            turnFit = Math.min(w / turned.width(), h / turned.height());
        }
        applyMatrix();
    }

    private void applyMatrix() {
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    /** Base and user matrices, without rotation and flips. */
    public Matrix getDisplayMatrix() {
        return getDisplayMatrix(new Matrix());
    }

    public Matrix getDisplayMatrix(Matrix matrix) {
        matrix.set(baseMatrix);
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    /** The whole matrix from bitmap to view, rotation and flips included. */
    public Matrix getImageViewMatrix() {
        displayMatrix.set(getDisplayMatrix(new Matrix()));
        displayMatrix.postConcat(turnMatrix);
        displayMatrix.postScale(turnFit, turnFit, getWidth() / 2f, getHeight() / 2f);
        return displayMatrix;
    }

    public RectF getBitmapRect() {
        RectF rect = new RectF();
        if (bitmap != null) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            getImageViewMatrix().mapRect(rect);
        }
        return rect;
    }

    /** The zoom of the user matrix. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Resets zoom and pan. */
    protected void resetZoom() {
        suppMatrix.reset();
        applyMatrix();
    }

    /** Zooms by a factor about the view centre. */
    protected void zoomBy(float scale) {
        suppMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    /** Pans by a distance. */
    protected void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /** Turns by an angle about the view centre. */
    public void rotateBy(float degrees) {
        turnMatrix.postRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        fitBase();
    }

    /** Mirrors: (-1, 1) left to right, (1, -1) top to bottom. */
    public void flip(int sx, int sy) {
        turnMatrix.postScale(sx, sy, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }
}
