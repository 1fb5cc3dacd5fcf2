/*
 * Wraps one Bitmap as a Drawable whose intrinsic and minimum size equal the bitmap's pixel size,
 * so a view can size itself to the image. The constructor reads that size once, builds a
 * dithering, anti-aliased, filtering Paint and the rectangle covering the whole bitmap. draw then
 * paints the bitmap with that Paint. The alpha and color filter overrides change only that shared
 * Paint, so they affect every later draw.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.imagezoom.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 绘制bitmap的Drawable
 */
public class BitmapDrawer extends Drawable {
    protected Bitmap bitmap;
    protected int width;
    protected int height;
    protected Rect srcRect;
    protected RectF dstRect;
    protected Paint paint;
    protected PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    @SuppressWarnings("unused")
    private float defaultWidth = 100;

    @SuppressWarnings("unused")
    private float defaultHeight = 100;

    /**
     * 构造函数
     *
     * @param bitmap 位图
     */
    public BitmapDrawer(Bitmap bitmap) {
        this.bitmap = bitmap;

        // A null bitmap gives a 0x0 drawable, so layout reserves no space for it and draw paints
        // nothing.
        if (this.bitmap != null) {
            width = this.bitmap.getWidth();
            height = this.bitmap.getHeight();
        } else {
            width = 0;
            height = 0;
        }

        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // Covers the whole bitmap; for example, a 640x480 image gives (0,0,640,480).
        srcRect = new Rect(0, 0, width, height);
        dstRect = new RectF(0.5f, 0.5f, width - 0.5f, height - 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        // A recycled bitmap can no longer be drawn, so it is skipped rather than handed to the
        // canvas.
        if (bitmap != null && !bitmap.isRecycled()) {
            // The same rectangle serves as source and destination, so the image is drawn unscaled
            // with its top-left corner at the canvas origin.
            canvas.drawBitmap(bitmap, srcRect, srcRect, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the bitmap may carry alpha and setAlpha can fade it.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    @Override
    public int getMinimumHeight() {
        return height;
    }

    /**
     * 获取位图
     *
     * @return {@link Bitmap}
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
