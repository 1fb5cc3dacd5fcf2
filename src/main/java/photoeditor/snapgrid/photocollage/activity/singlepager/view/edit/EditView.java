/*
 * Shows one bitmap in a touch-locked TouchImageView and lets a toolbar rotate, flip or crop it,
 * then renders the edited picture. Toolbar codes arrive in onToolSelected, which changes the image
 * view and the rotation and flip fields; each change is followed by a delayed updateLayoutSize
 * that sizes the image view from the bitmap's aspect ratio. The bounds callback keeps dragWidth
 * and dragHeight, whose ratio getResult uses to crop its render of the working copy. Confirm saves
 * the flip state and passes getResult to the EditCallback, while cancel rolls back rotation and
 * flips, recycles the copy and reports cancellation. setSrcBitmap must come first, since getResult
 * returns null without a copy.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.view.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.win.lib.util.ScreenUtil;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.c.BitmapHolder;
import photoeditor.snapgrid.photocollage.activity.singlepager.imagezoom.ImageViewTouchBase;
import photoeditor.snapgrid.photocollage.activity.singlepager.widget.SquareEditBarView;
import photoeditor.snapgrid.photocollage.activity.singlepager.widget.TouchImageView;
import photoeditor.snapgrid.photocollage.activity.singlepager.widget.crop.CropView;

public class EditView extends FrameLayout {

    private Context context;
    private ViewGroup rootView;
    private TouchImageView imageView;
    private CropView cropView;
    //当前图片
    private Bitmap bitmap;
    /**
     * Displayed image size from the bounds callback, clamped to the panel; its height-to-width
     * ratio sets the crop aspect in getResult.
     */
    float dragHeight;
    float dragWidth;
    /**
     * Size of the working bitmap, replaced after a crop; it picks the portrait or landscape branch
     * in layout and rendering.
     */
    private int bitmapWidth, bitmapHeight;
    /**
     * Accumulated turn in degrees, kept as a Java remainder of 360.
     */
    private float rotation = 0f;
    private float pendingRotation = 0f;
    private EditCallback callback;

    public EditView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Null or recycled input is ignored. A mutable ARGB_8888 copy becomes the working bitmap for
     * crop and render while the view shows the source; the layout refresh is posted 300 ms later
     * on a Handler bound to the calling thread's looper.
     */
    public void setSrcBitmap(Bitmap srcBitmap) {
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            bitmapWidth = srcBitmap.getWidth();
            bitmapHeight = srcBitmap.getHeight();
            bitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
            imageView.setImageBitmap(srcBitmap);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateLayoutSize();
                }
            }, 300);
        }
    }


    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.edit_view_edit, this);
        imageView = (TouchImageView) findViewById(R.id.edit_main_view);
        imageView.setLockTouch(true);
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        rootView = (ViewGroup) findViewById(R.id.edit_root);
        final SquareEditBarView sizeView = (SquareEditBarView) findViewById(R.id.edit_toolbar);
        // Panel height subtracts 64 dp from this view's height, and both sides are clamped so the
        // crop ratio never comes from a size larger than the panel.
        imageView.setTalk(new TouchImageView.OnBoundsChangedListener() {
            @Override
            public void onBoundsChanged(float left, float top, float right, float bottom) {
                int panelWidth = getWidth();
                int panelHeight = getHeight() - ScreenUtil.dip2px(EditView.this.context, 64.0F);
                dragWidth = Math.abs(right - left);
                dragHeight = Math.abs(bottom - top);
                Log.e("tag", dragWidth + "  " + dragHeight + "  " + panelWidth + "  " + panelHeight);
                if (dragWidth > panelWidth) dragWidth = panelWidth;
                if (dragHeight > panelHeight) dragHeight = panelHeight;
            }
        });
        if(imageView.getDisplayType() == ImageViewTouchBase.DisplayType.FIT_TO_SCREEN){
            if(sizeView != null) sizeView.setFillScaleType(1);
        }else{
            if(sizeView != null) sizeView.setFillScaleType(2);
        }
       sizeView.setOnSizeEditBarViewListener(new SquareEditBarView.SizeEditListener() {
            @Override
            public void onCancel() {
                cancelEdit();
            }

            @Override
            public void onSure() {
                // Confirming makes the current flips the baseline, so a later cancel only undoes
                // flips made after this point.
                savedFlipHorizontal = flipHorizontal;
                savedFlipVertical = flipVertical;
                Bitmap result = getResult();
                if(callback != null){
                    callback.onResult(result);
                }
            }

            @Override
            public void onToolSelected(int selectd) {
                // Codes 3 and 4 turn a quarter each way, 5 and 6 toggle the horizontal and
                // vertical flip, 8 opens the crop view; other codes only trigger the refresh
                // below.
                switch (selectd) {
                    case 3:
                        setSizeRotation(90.0f);
                        break;
                    case 4:
                        setSizeRotation(-90.0f);
                        break;
                    case 5:
                        setSizeReversal(180);
                        break;
                    case 6:
                        setSizeReversal(0);
                        break;
                    case 8:
                        // The crop view reads the working bitmap through the static BitmapHolder
                        // field.
                        BitmapHolder.firstBitmap = bitmap;
                        cropView = new CropView(EditView.this.context, rootView);
                        cropView.setOnResultBmpListener(new CropView.OnResultBmpListener() {
                            @Override
                            public void onResultBmp(Bitmap bitmap) {
                                // A crop result replaces the working bitmap only if it is a new,
                                // live bitmap; the old one is recycled first.
                                if(bitmap != null && !bitmap.isRecycled() && bitmap != EditView.this.bitmap) {
                                    if(EditView.this.bitmap != null && !EditView.this.bitmap.isRecycled()){
                                        EditView.this.bitmap.recycle();
                                    }
                                    EditView.this.bitmap = bitmap;
                                    bitmapHeight = bitmap.getHeight();
                                    bitmapWidth = bitmap.getWidth();
                                    imageView.setImageBitmap(bitmap);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateLayoutSize();
                                        }
                                    }, 300);
                                }
                            }
                        });
                        break;
                }

                // Runs after every tool code so the image view is resized once the change is
                // applied.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateLayoutSize();
                    }
                }, 300);
            }
        });


    }

    private boolean flipHorizontal = false;
    private boolean savedFlipHorizontal = false;
    private boolean flipVertical = false;
    private boolean savedFlipVertical = false;
    /**
     * Turns by pendingRotation minus the accumulated rotation, so rotation ends at
     * pendingRotation; with pendingRotation 0 and rotation 90 it turns by -90. A flip is toggled
     * again only where it differs from the last confirmed state. The working copy is then
     * recycled, so getResult returns null until setSrcBitmap is called again.
     */
    public void cancelEdit() {
        float target = pendingRotation - rotation;
        setSizeRotation(target);
        if(savedFlipHorizontal != flipHorizontal){
            setSizeReversal(180);
        }
        if(savedFlipVertical != flipVertical){
            setSizeReversal(0);
        }
        if(bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
        if(cropView != null){
            if(cropView.dismiss()){
                cropView = null;
            }
            cropView = null;
        }
        if(callback != null){
            callback.onCancel();
        }
    }

    public void setSizeRotation(float degree) {
        imageView.rotateBy(degree);
        // Java's % keeps the sign: 270 + 90 gives 0, while 0 - 90 stays -90.
        rotation = (rotation + degree) % 360;

    }

    public float getSizeRatation() {
        return rotation;
    }

    /**
     * Only two values act: 180 toggles the horizontal mirror and 0 the vertical one; two equal
     * calls cancel out.
     */
    public void setSizeReversal(float degree) {
        if (degree == 180.0f) {
            flipHorizontal = !flipHorizontal;
            imageView.flip(-1,1);
        }
        if (degree == 0.0f) {
            flipVertical = !flipVertical;
            imageView.flip(1,-1);
        }
    }

    public interface EditCallback{
        void onCancel();
        void onResult(Bitmap result);
    }

    /**
     * Portrait bitmaps get screen width times the long/short ratio, capped at screen height minus
     * 64 dp; others get width divided by it. Example: a 1080-pixel screen and a 1000x800 bitmap
     * give ratio 1.25 and height 864.
     */
    private void updateLayoutSize() {

        int width = ScreenUtil.getScreenWidth(context);
        float ratio = getFullScale();
        int maxHeight = ScreenUtil.getScreenHeight(context) - ScreenUtil.dip2px(context, 64);
        if(bitmapHeight > bitmapWidth){
            int expectHeight = (int) (width * ratio);
            int resultHeight = (expectHeight > maxHeight) ? maxHeight : expectHeight;
            findViewById(R.id.edit_main_view).getLayoutParams().width = width;
            findViewById(R.id.edit_main_view).getLayoutParams().height = resultHeight;
            findViewById(R.id.edit_main_view).requestLayout();
        }else{
            findViewById(R.id.edit_main_view).getLayoutParams().width = width;
            findViewById(R.id.edit_main_view).getLayoutParams().height = (int) (width / ratio);
            findViewById(R.id.edit_main_view).requestLayout();
        }
    }

    /**
     * Long side over short side of the displayed bitmap, so at least 1; returns 1 when there is no
     * live bitmap.
     */
    private float getFullScale() {
        if(imageView != null && imageView.getImageBitmap() != null && !imageView.getImageBitmap().isRecycled()){
            int w = imageView.getImageBitmap().getWidth();
            int h = imageView.getImageBitmap().getHeight();
            return (w > h) ? (float) w / h : (float) h / w;
        }
        return 1;
    }

    public Bitmap getResult() {
        // Nothing is rendered before a source is set or before the bounds callback has given a
        // non-zero size.
        if(bitmap == null || bitmap.isRecycled() || imageView == null || dragWidth <= 0 || dragHeight <= 0) return null;
        // Render at full bitmap size first, turned for a quarter turn so that the whole turned
        // picture is kept, then crop to the drag aspect ratio.
        boolean quarterTurn = rotation % 180 != 0;
        Bitmap resultFloat = Bitmap.createBitmap(quarterTurn ? bitmapHeight : bitmapWidth, quarterTurn ? bitmapWidth : bitmapHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(resultFloat);
        Matrix matrix = new Matrix();
        Matrix m = imageView.getDisplayMatrix(new Matrix());
        final float[] values = new float[9];
        m.getValues(values);
        matrix.set(m);
        // Drops the display translation so only the non-translation part of the display matrix
        // moves the bitmap.
        matrix.postTranslate(-values[Matrix.MTRANS_X], -values[Matrix.MTRANS_Y]);

        // renderHeight repeats updateLayoutSize's height rule using this view's width.
        float renderWidth = getWidth();
        float renderHeight;
        if(bitmapWidth > bitmapHeight){
            renderHeight = renderWidth / getFullScale();
        }else{
            int expectHeight = (int) (getFullScale() * renderWidth);
            int maxHeight = ScreenUtil.getScreenHeight(context) - ScreenUtil.dip2px(context, 64.0F);
            renderHeight = (expectHeight > maxHeight) ? maxHeight : expectHeight;
        }

        // By width for landscape or square bitmaps, by renderHeight for portrait ones. Example: an
        // 800x1000 bitmap, 1080-pixel view and 1800-pixel cap give renderHeight 1350 and factor
        // about 0.74.
        float scaleFactor = (bitmapWidth >= bitmapHeight) ? (float)bitmapWidth / getWidth() : (float) bitmapHeight / renderHeight;
        matrix.postScale(scaleFactor, scaleFactor);
        // After scaling, the flips and then the rotation are applied about the bitmap centre, and
        // the turned picture is moved to the canvas origin.
        if (flipHorizontal) matrix.postScale(-1f, 1f, bitmapWidth / 2, bitmapHeight / 2);
        if (flipVertical) matrix.postScale(1f, -1f, bitmapWidth / 2, bitmapHeight / 2);
        matrix.postRotate(rotation, bitmapWidth / 2, bitmapHeight / 2);
        RectF turned = new RectF(0, 0, bitmapWidth, bitmapHeight);
        matrix.mapRect(turned);
        // mapRect gives the turned picture's bounds, and shifting by its top-left puts it on the
        // canvas. Example: with only the turn, a 1000x800 bitmap turned 90 about (500,400) spans
        // left 100, top -100, so it moves by (-100, 100).
        matrix.postTranslate(-turned.left, -turned.top);
        canvas.drawBitmap(bitmap, matrix, null);

        // Crops to the drag aspect, centred: portrait bitmaps keep the render width and cut rows,
        // others keep the height and cut columns. Example: a 1000x800 render with a square drag
        // gives 800x800 and skips 100 columns. A negative offset is clamped to 0.
        float ratio = dragHeight / dragWidth;
        if(bitmapHeight >= bitmapWidth){
            Bitmap result = Bitmap.createBitmap(resultFloat.getWidth(), (int) (resultFloat.getWidth() * ratio), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);
            float y = (resultFloat.getHeight() - result.getHeight()) / 2;
            float top = (y) < 0 ? 0 : y;
            c.translate(0, -top);
            c.drawBitmap(resultFloat, 0, 0, null);
            return result;
        }else{
            Bitmap result = Bitmap.createBitmap((int) (resultFloat.getHeight() / ratio), resultFloat.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);
            float left = (resultFloat.getWidth() - result.getWidth()) / 2;
            left = (left < 0) ? 0 : left;
            c.translate(-left, 0);
            c.drawBitmap(resultFloat, 0, 0, null);
            return result;
        }
    }

    /**
     * Sets the one callback for confirm and cancel; null silences both.
     */
    public void setTalkWithOut(EditCallback callback) {
        this.callback = callback;
    }
}
