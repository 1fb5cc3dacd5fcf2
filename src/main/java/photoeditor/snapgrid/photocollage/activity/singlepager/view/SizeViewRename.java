package photoeditor.snapgrid.photocollage.activity.singlepager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirino.libcollage.resource.background.GradientBackgroundResource;

import org.win.instafilter.FilterHelper;
import org.win.instatextview.textview.ShowTextStickerView;
import org.win.lib.filter.effect.blur.BlurFilter;
import org.win.lib.filter.gpu.father.GPUImageFilter;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.sticker.model.BitmapSticker;
import org.win.lib.sticker.view.StickerCanvasView;

import photoeditor.snapgrid.photocollage.activity.singlepager.blend.BlendImageView;

/**
 * The single editor's canvas: the picture on a background, placed by a scale, an offset and a
 * rotation within the view, with its filter, adjust filter and frame applied, and a sticker surface
 * over it. It renders what it shows into bitmaps for saving.
 */
public class SizeViewRename extends FrameLayout {

    public enum BackgroundType {
        COLOR
    }

    private Bitmap srcBitmap;
    /** srcBitmap with the adjust filter, the filter and the frame applied. */
    private Bitmap shownBitmap;
    private ResourceItem filterRes;
    private ResourceItem borderRes;
    private GPUImageFilter adjustFilter;
    private int processing = 0;

    private float pictureScale = 1f;
    private float offsetX = 0f;
    private float offsetY = 0f;
    private float rotation = 0f;
    private boolean rotationEnabled = false;
    private boolean dragEnabled = false;
    private boolean resetMode = true;
    private boolean strawable = false;

    private boolean backgroundVisible = true;
    private float blurLevel = -1f;
    private int mosaicLevel = 0;
    private ResourceItem bgRes;
    private Drawable bgDrawable;
    private Bitmap bgBitmap;
    private int shadow = 0;
    private boolean shadowEnabled = true;

    private PictureView pictureView;
    private StickerCanvasView stickerView;
    private ShowTextStickerView stickerListener;

    private final PointF touchStart = new PointF();
    private float touchSpacing;
    private float touchAngle;

    public SizeViewRename(Context context) {
        super(context);
    }

    public SizeViewRename(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        if (pictureView != null) {
            return;
        }
        pictureView = new PictureView(getContext());
        addView(pictureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickerView = new StickerCanvasView(getContext());
        addView(stickerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void release() {
        bgBitmap = null;
        shownBitmap = null;
        stickerListener = null;
    }

    /** The first picture: placement, filters and frame start afresh. */
    public void setPictureImageBitmap(Bitmap bitmap) {
        filterRes = null;
        borderRes = null;
        adjustFilter = null;
        setPictureBitmap(bitmap);
    }

    /** A picture that already holds every effect, such as a flattened background. */
    public void setPictureBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
        shownBitmap = bitmap;
        filterRes = null;
        borderRes = null;
        adjustFilter = null;
        shadow = 0;
        bgBitmap = null;
        resetPicture();
    }

    /** A new picture that keeps the filter, adjust filter and frame in use. */
    public void setPictureBitmapWithRes(Bitmap bitmap) {
        srcBitmap = bitmap;
        shownBitmap = bitmap;
        bgBitmap = bgRes instanceof ResourceBitmap ? ((ResourceBitmap) bgRes).getImageBitmap() : null;
        resetPicture();
        process(null);
    }

    public void replaceBitmap(Bitmap bitmap, boolean resetPlacement) {
        srcBitmap = bitmap;
        shownBitmap = bitmap;
        bgBitmap = bgRes instanceof ResourceBitmap ? ((ResourceBitmap) bgRes).getImageBitmap() : null;
        if (resetPlacement) {
            resetPicture();
        }
        process(null);
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    /**
     * Applies the adjust filter now, then the filter and the frame on a worker thread; the newest
     * request wins, and the callback hears of it on the main thread.
     */
    private void process(final LoadCallback callback) {
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            if (callback != null) {
                callback.onFailure("no picture");
            }
            return;
        }
        final int request = ++processing;
        Bitmap adjusted = adjustFilter == null ? srcBitmap : FilterHelper.applyFilter(srcBitmap, adjustFilter);
        AsyncImageProcessor.start3(getContext(), adjusted, null, 1f, filterRes, borderRes, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (request == processing) {
                    shownBitmap = bitmap;
                    pictureView.invalidate();
                }
                if (callback != null) {
                    if (bitmap != null) {
                        callback.onSuccess(bitmap);
                    } else {
                        callback.onFailure("processing failed");
                    }
                }
            }
        });
    }

    public void setFilterResource(ResourceItem res, float intensity, LoadCallback callback) {
        filterRes = res;
        process(callback);
    }

    public ResourceItem getCurFilterRes() {
        return filterRes;
    }

    public void setBorderResource(ResourceItem res, LoadCallback callback) {
        borderRes = res;
        process(callback);
    }

    public ResourceItem getCurBorderRes() {
        return borderRes;
    }

    public void setAdjustFilter(GPUImageFilter filter) {
        adjustFilter = filter;
        process(null);
    }

    public GPUImageFilter getCurAdjustFilter() {
        return adjustFilter;
    }

    public float getBaseScale() {
        if (shownBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min(getWidth() / (float) shownBitmap.getWidth(), getHeight() / (float) shownBitmap.getHeight());
    }

    /** Bitmap to view: fitted, scaled by the picture scale, centred, moved and turned. */
    public Matrix getImageViewTouchMatrix() {
        Matrix matrix = new Matrix();
        if (shownBitmap == null) {
            return matrix;
        }
        float scale = getBaseScale() * pictureScale;
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - shownBitmap.getWidth() * scale) / 2f + offsetX,
                (getHeight() - shownBitmap.getHeight() * scale) / 2f + offsetY);
        matrix.postRotate(rotation, getWidth() / 2f + offsetX, getHeight() / 2f + offsetY);
        return matrix;
    }

    private RectF pictureRect() {
        RectF rect = new RectF(0, 0, shownBitmap == null ? 0 : shownBitmap.getWidth(),
                shownBitmap == null ? 0 : shownBitmap.getHeight());
        getImageViewTouchMatrix().mapRect(rect);
        return rect;
    }

    /** Left, top, right and bottom of the picture in the view. */
    public void getImageRect(float[] rect) {
        RectF r = pictureRect();
        rect[0] = r.left;
        rect[1] = r.top;
        rect[2] = r.right;
        rect[3] = r.bottom;
    }

    public void setPictureScale(float scale) {
        pictureScale = scale;
        invalidatePicture();
    }

    public void setScale(float scale) {
        pictureScale *= scale;
        invalidatePicture();
    }

    public float getSizeScale() {
        return pictureScale;
    }

    /** The longer side of the picture over the shorter. */
    public float getFullScale() {
        if (srcBitmap == null) {
            return 1f;
        }
        int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();
        return w > h ? (float) w / h : (float) h / w;
    }

    public void resetPicture() {
        pictureScale = 1f;
        offsetX = 0f;
        offsetY = 0f;
        rotation = 0f;
        invalidatePicture();
    }

    /** The picture covers the whole view. */
    public void fillPicture() {
        if (shownBitmap == null || getWidth() == 0) {
            return;
        }
        float cover = Math.max(getWidth() / (float) shownBitmap.getWidth(), getHeight() / (float) shownBitmap.getHeight());
        pictureScale = cover / getBaseScale();
        invalidatePicture();
    }

    public void alignTop() {
        offsetY -= pictureRect().top;
        invalidatePicture();
    }

    public void alignBottom() {
        offsetY += getHeight() - pictureRect().bottom;
        invalidatePicture();
    }

    public void alignLeft() {
        offsetX -= pictureRect().left;
        invalidatePicture();
    }

    public void alignRight() {
        offsetX += getWidth() - pictureRect().right;
        invalidatePicture();
    }

    public void setSizeRotationEnable(boolean enable) {
        rotationEnabled = enable;
    }

    public void setResetMode(boolean resetMode) {
        this.resetMode = resetMode;
    }

    public void setmDragEnabled(boolean enable) {
        dragEnabled = enable;
    }

    /** Colour picking from the picture, on or off. */
    public void setStrawable(boolean strawable) {
        this.strawable = strawable;
    }

    public void cancelStraw() {
        strawable = false;
    }

    public void setBackGroundVisibility(boolean visible) {
        backgroundVisible = visible;
        invalidatePicture();
    }

    /** The picture itself, blurred by a level from 0 to 1, behind the picture. */
    public void setBlurBackground(float level) {
        blurLevel = level;
        mosaicLevel = 0;
        bgRes = null;
        bgDrawable = null;
        bgBitmap = null;
        invalidatePicture();
    }

    /** The picture itself in blocks of 4 x level pixels, behind the picture. */
    public void setMosaicBackground(int level) {
        mosaicLevel = level;
        blurLevel = -1f;
        bgRes = null;
        bgDrawable = null;
        bgBitmap = null;
        invalidatePicture();
    }

    public void setSquareBackGround(ResourceItem res) {
        bgRes = res;
        bgDrawable = null;
        blurLevel = -1f;
        mosaicLevel = 0;
        bgBitmap = null;
        if (res instanceof GradientBackgroundResource) {
            bgDrawable = ((GradientBackgroundResource) res).createDrawable();
        } else if (res instanceof ResourceBitmap) {
            bgBitmap = ((ResourceBitmap) res).getImageBitmap();
        }
        invalidatePicture();
    }

    public void setSquareBackgroundDrawable(Drawable drawable, BackgroundType type) {
        bgDrawable = drawable;
        bgRes = null;
        blurLevel = -1f;
        mosaicLevel = 0;
        bgBitmap = null;
        invalidatePicture();
    }

    public ResourceItem getCurBgRes() {
        return bgRes;
    }

    /** A shadow of that radius under the picture; 0 for none. */
    public void setShadow(int radius) {
        shadow = radius;
        invalidatePicture();
    }

    public void setShadowEnabled(boolean enabled) {
        shadowEnabled = enabled;
        invalidatePicture();
    }

    private Bitmap pictureCrop(int w, int h, int maxSide) {
        float scale = Math.min(1f, maxSide / (float) Math.max(w, h));
        int cw = Math.max(1, Math.round(w * scale));
        int ch = Math.max(1, Math.round(h * scale));
        Bitmap crop = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
        float cover = Math.max(cw / (float) srcBitmap.getWidth(), ch / (float) srcBitmap.getHeight());
        Matrix m = new Matrix();
        m.postScale(cover, cover);
        m.postTranslate((cw - srcBitmap.getWidth() * cover) / 2f, (ch - srcBitmap.getHeight() * cover) / 2f);
        new Canvas(crop).drawBitmap(srcBitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return crop;
    }

    private void drawBackground(Canvas canvas, int w, int h) {
        Rect dst = new Rect(0, 0, w, h);
        if (bgDrawable != null) {
            bgDrawable.setBounds(dst);
            bgDrawable.draw(canvas);
        } else if (bgRes instanceof ColorResource) {
            canvas.drawColor(((ColorResource) bgRes).getColor());
        } else if (bgBitmap != null && !bgBitmap.isRecycled()) {
            canvas.drawBitmap(bgBitmap, BlendImageView.centerCrop(bgBitmap, w, h), dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        } else if (srcBitmap != null && !srcBitmap.isRecycled() && blurLevel >= 0f) {
            if (bgBitmap == null) {
                bgBitmap = BlurFilter.blur(pictureCrop(w, h, 200), Math.max(1, Math.round(blurLevel * 25)), true);
            }
            canvas.drawBitmap(bgBitmap, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        } else if (srcBitmap != null && !srcBitmap.isRecycled() && mosaicLevel > 0) {
            if (bgBitmap == null) {
                bgBitmap = pictureCrop(Math.max(1, w / (4 * mosaicLevel)), Math.max(1, h / (4 * mosaicLevel)), Integer.MAX_VALUE);
            }
            canvas.drawBitmap(bgBitmap, null, dst, null);
        } else {
            canvas.drawColor(Color.WHITE);
        }
    }

    /** Background when it shows, the shadow, then the picture, as the view shows them. */
    private void drawPicture(Canvas canvas, boolean background, boolean withShadow) {
        if (background) {
            drawBackground(canvas, getWidth(), getHeight());
        }
        if (shownBitmap == null || shownBitmap.isRecycled()) {
            return;
        }
        Matrix matrix = getImageViewTouchMatrix();
        if (withShadow && shadow > 0) {
            Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            shadowPaint.setColor(Color.WHITE);
            shadowPaint.setShadowLayer(shadow * getResources().getDisplayMetrics().density, 0, 0, 0xAA000000);
            canvas.save();
            canvas.concat(matrix);
            canvas.drawRect(0, 0, shownBitmap.getWidth(), shownBitmap.getHeight(), shadowPaint);
            canvas.restore();
        }
        canvas.drawBitmap(shownBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    private void invalidatePicture() {
        if (pictureView != null) {
            pictureView.invalidate();
        }
    }

    public void setBlendImageView(BlendImageView view) {
        view.setBaseBitmap(srcBitmap);
    }

    public void addSticker(Bitmap bitmap, boolean select) {
        BitmapSticker sticker = new BitmapSticker(stickerView.getWidth());
        sticker.setBitmap(bitmap);
        float scale = stickerView.getWidth() / 3f / Math.max(1, bitmap.getWidth());
        Matrix defaultMatrix = new Matrix();
        defaultMatrix.postScale(scale, scale);
        defaultMatrix.postTranslate((stickerView.getWidth() - bitmap.getWidth() * scale) / 2f,
                (stickerView.getHeight() - bitmap.getHeight() * scale) / 2f);
        stickerView.addSticker(sticker, defaultMatrix, new Matrix(), new Matrix());
        stickerView.invalidate();
    }

    public int getStickerCount() {
        return stickerView.getStickersCount();
    }

    public StickerCanvasView getSfcView_faces() {
        return stickerView;
    }

    public void addStickerListener(ShowTextStickerView listener) {
        stickerListener = listener;
    }

    /**
     * The part of the view that the picture covers, as shown (with the background when it shows),
     * stickers and text included, scaled to w x h. The callback runs before this returns.
     */
    public void getOutputBitmap(int w, int h, BitmapCallback callback) {
        RectF rect = pictureRect();
        rect.intersect(0, 0, getWidth(), getHeight());
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.scale(w / rect.width(), h / rect.height());
        canvas.translate(-rect.left, -rect.top);
        drawPicture(canvas, backgroundVisible, shadowEnabled);
        Bitmap stickers = stickerView.getResultBitmap();
        if (stickers != null) {
            canvas.drawBitmap(stickers, 0, 0, null);
        }
        callback.onBitmapReady(output);
    }

    /** The whole view, background and shadow included, with its longer side at size pixels. */
    public Bitmap getResultBitmap(int size) {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        float scale = size / (float) Math.max(getWidth(), getHeight());
        Bitmap result = Bitmap.createBitmap(Math.round(getWidth() * scale), Math.round(getHeight() * scale),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.scale(scale, scale);
        drawPicture(canvas, true, true);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return stickerView.getStickersCount() == 0 && (dragEnabled || rotationEnabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStart.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchSpacing = spacing(event);
                touchAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float newSpacing = spacing(event);
                    if (touchSpacing > 0) {
                        pictureScale *= newSpacing / touchSpacing;
                    }
                    touchSpacing = newSpacing;
                    if (rotationEnabled) {
                        float newAngle = angle(event);
                        rotation += newAngle - touchAngle;
                        touchAngle = newAngle;
                    }
                } else if (dragEnabled) {
                    offsetX += event.getX() - touchStart.x;
                    offsetY += event.getY() - touchStart.y;
                    touchStart.set(event.getX(), event.getY());
                }
                invalidatePicture();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                touchStart.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_UP:
                if (resetMode) {
                    resetPicture();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    private class PictureView extends View {
        PictureView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            drawPicture(canvas, backgroundVisible, shadowEnabled);
        }
    }
}
