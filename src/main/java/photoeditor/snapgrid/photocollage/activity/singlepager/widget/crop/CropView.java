package photoeditor.snapgrid.photocollage.activity.singlepager.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.win.lib.resource.view.ResImageLayout;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.c.BitmapHolder;

/**
 * The crop screen over the edit view: the picture in BitmapHolder.firstBitmap with a crop box that
 * the finger moves, a ratio bar that reshapes the box, and cancel and sure. Sure hands the cropped
 * picture to the listener.
 */
public class CropView extends LinearLayout {

    public interface OnResultBmpListener {
        void onResultBmp(Bitmap bitmap);
    }

    private final ViewGroup root;
    private final Bitmap bitmap;
    /** The crop box in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private final Matrix viewMatrix = new Matrix();
    private final CropOverlayDrawable overlay;
    private final CropBottomBar bottomBar;
    private OnResultBmpListener listener;
    private float lastX;
    private float lastY;

    public CropView(Context context, ViewGroup root) {
        super(context);
        this.root = root;
        this.bitmap = BitmapHolder.firstBitmap;
        inflate(context, R.layout.view_crop, this);
        ((TextView) findViewById(R.id.fl_title)).setText(R.string.sq_crop);
        overlay = new CropOverlayDrawable(context);
        cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        ((FrameLayout) findViewById(R.id.crop_image_area)).addView(new CropImageView(context),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bottomBar = (CropBottomBar) findViewById(R.id.crop_bottom_bar);
        bottomBar.setItemClickListener(new ResImageLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id, String text) {
                setRatio(CropBarAdapter.RATIOS[id]);
            }
        });
        bottomBar.show();
        findViewById(R.id.fl_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.fl_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect r = new Rect();
                cropRect.round(r);
                Bitmap result = Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
                dismiss();
                if (listener != null) {
                    listener.onResultBmp(result);
                }
            }
        });
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnResultBmpListener(OnResultBmpListener listener) {
        this.listener = listener;
    }

    /** The largest centred box of that width-to-height ratio; 0 frees the whole picture. */
    void setRatio(float ratio) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        cropRect.set((bitmap.getWidth() - w) / 2f, (bitmap.getHeight() - h) / 2f,
                (bitmap.getWidth() + w) / 2f, (bitmap.getHeight() + h) / 2f);
        invalidateImage();
    }

    private void invalidateImage() {
        ((ViewGroup) findViewById(R.id.crop_image_area)).getChildAt(0).invalidate();
    }

    /** Takes the crop screen away; true when it was showing. */
    public boolean dismiss() {
        if (getParent() == null) {
            return false;
        }
        bottomBar.hide();
        root.removeView(this);
        return true;
    }

    public void release() {
        dismiss();
        listener = null;
    }

    private class CropImageView extends View {
        CropImageView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            viewMatrix.setScale(scale, scale);
            viewMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                    (getHeight() - bitmap.getHeight() * scale) / 2f);
            canvas.drawBitmap(bitmap, viewMatrix, null);
            RectF box = new RectF(cropRect);
            viewMatrix.mapRect(box);
            Rect bounds = new Rect();
            box.round(bounds);
            overlay.setBounds(bounds);
            overlay.draw(canvas);
        }

        /** Dragging moves the crop box within the picture. */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                float scale = Math.max(1e-3f, viewMatrix.mapRadius(1f));
                float dx = (event.getX() - lastX) / scale;
                float dy = (event.getY() - lastY) / scale;
                dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
                dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
                cropRect.offset(dx, dy);
                invalidate();
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
