package photoeditor.snapgrid.photocollage.activity.singlepager.masicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.masicview.mosaic.MosaicBitmapHolder;

/**
 * The mosaic brush: the photo is shown on screen, and where the finger goes it turns into blocks.
 * Sure hands the painted photo to the listener; cancel leaves the photo as it was.
 */
public class MasicView extends LinearLayout {

    public interface MasicListener {
        void onCancel();

        void onResult(Bitmap bitmap);
    }

    private final Bitmap workBitmap;
    private final Canvas workCanvas;
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix viewMatrix = new Matrix();
    private MasicListener listener;
    private float lastX;
    private float lastY;

    public MasicView(Context context, Bitmap source) {
        super(context);
        inflate(context, R.layout.view_masic, this);
        ((TextView) findViewById(R.id.fl_title)).setText(R.string.sq_mosaic);
        workBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        workCanvas = new Canvas(workBitmap);
        MosaicBitmapHolder.mosaicBitmap = pixelate(source, Math.max(4, Math.max(source.getWidth(), source.getHeight()) / 40));
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        brush.setStrokeWidth(Math.max(source.getWidth(), source.getHeight()) / 12f);
        brush.setShader(new BitmapShader(MosaicBitmapHolder.mosaicBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        ((FrameLayout) findViewById(R.id.masic_image_area)).addView(new BrushView(context),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.fl_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                workBitmap.recycle();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        findViewById(R.id.fl_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(workBitmap);
                }
            }
        });
    }

    public void setonMasicBarViewClickLinstener(MasicListener listener) {
        this.listener = listener;
    }

    /** Each block of the picture takes the colour of its centre pixel. */
    static Bitmap pixelate(Bitmap source, int block) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                int color = pixels[Math.min(h - 1, by + block / 2) * w + Math.min(w - 1, bx + block / 2)];
                for (int y = by; y < Math.min(h, by + block); y++) {
                    for (int x = bx; x < Math.min(w, bx + block); x++) {
                        pixels[y * w + x] = color;
                    }
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private class BrushView extends View {
        BrushView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = Math.min(getWidth() / (float) workBitmap.getWidth(), getHeight() / (float) workBitmap.getHeight());
            viewMatrix.setScale(scale, scale);
            viewMatrix.postTranslate((getWidth() - workBitmap.getWidth() * scale) / 2f,
                    (getHeight() - workBitmap.getHeight() * scale) / 2f);
            canvas.drawBitmap(workBitmap, viewMatrix, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] point = {event.getX(), event.getY()};
            Matrix inverse = new Matrix();
            viewMatrix.invert(inverse);
            inverse.mapPoints(point);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = point[0];
                lastY = point[1];
            }
            workCanvas.drawLine(lastX, lastY, point[0] + 0.1f, point[1], brush);
            lastX = point[0];
            lastY = point[1];
            invalidate();
            return true;
        }
    }
}
