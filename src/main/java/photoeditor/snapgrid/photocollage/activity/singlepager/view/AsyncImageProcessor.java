/*
 * Runs a photo through up to three optional stages on a worker thread and delivers the outcome to
 * a callback. start3 builds an instance, stores the inputs through setup and then calls
 * processAsync; setup has to run first because it also creates the blending Paint. The worker
 * applies the base adjustment, then the filter, then a composed frame, recycling intermediate
 * bitmaps but never the input bitmap. The result field is written on the worker and read by the
 * Runnable posted to handler, which runs on the thread that created the processor.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;

import org.cyvirix.libcommoncollage.filter.SketchAdjustFilter;
import org.win.instafilter.FilterHelper;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.activity.singlepager.square.frame.FrameComposer;
import photoeditor.snapgrid.photocollage.activity.singlepager.square.frame.FrameConfig;
import photoeditor.snapgrid.photocollage.activity.singlepager.square.frame.FrameResult;

public class AsyncImageProcessor {
    private Context context;
    private Bitmap bitmap;
    private BitmapCallback callback;
    private ResourceItem baseSource;
    private ResourceItem filterSource;
    private ResourceItem frame;
    Bitmap result = null;
    private float scale;
    /**
     * Built with the no-argument constructor, it binds to the Looper of the constructing thread,
     * so that thread needs one, and callbacks run there.
     */
    private final Handler handler = new Handler();
    private Paint paint;

    public static void start3(Context context, Bitmap bitmap,
                              ResourceItem baseSource, float scale,
                              ResourceItem filterSource, ResourceItem frame,
                              BitmapCallback callback) {

        AsyncImageProcessor processor = new AsyncImageProcessor();
        processor.setup(context, bitmap, baseSource, scale, filterSource, frame, callback);
        processor.processAsync();

    }

    public void setup(Context context, Bitmap bitmap,
                      ResourceItem baseSource, float scale,
                      ResourceItem filterSource, ResourceItem frame,
                      BitmapCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.baseSource = baseSource;
        this.scale = scale;
        this.filterSource = filterSource;
        this.frame = frame;
        this.callback = callback;
        paint = new Paint();
        paint.setAntiAlias(true);
        // DST_ATOP keeps the destination (frame) colour where the frame has coverage and lets the
        // drawn photo show through transparent areas, taking output alpha from the photo.
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_ATOP));
    }

    public void processAsync() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null input skips every stage, and the callback receives null.
                    result = bitmap;
                    if (bitmap != null) {
                        if (baseSource != null) {
                            // baseSource has to be a SketchAdjustFilter and filterSource an
                            // InstaFilter; any other type throws ClassCastException, which lands
                            // in the catch and returns the original bitmap.
                            SketchAdjustFilter item = (SketchAdjustFilter) baseSource;
                            result = FilterHelper.applyFilter(bitmap, item.createFilter());
                        }
                        if (filterSource != null) {
                            InstaFilter item = (InstaFilter) filterSource;
                            Bitmap result2 = FilterHelper.applyFilter(context, result, item.getFilterType());
                            // The previous stage's output is freed only when it is neither the
                            // caller's bitmap nor the same object the filter returned.
                            if (result != bitmap && result != result2) {
                                result.recycle();
                            }
                            result = result2;
                        }
                        if (frame != null) {
                            FrameConfig config = (FrameConfig) frame;
                            if (config.getName() != "b00") {
                                // The frame is composed at the input bitmap's size, not the
                                // filtered result's size.
                                FrameResult frameResult = FrameComposer.composeFrame(context, bitmap.getWidth(), bitmap.getHeight(), config);
                                frameResult.fillTop();
                                frameResult.fillLeft();
                                frameResult.fillBottom();
                                frameResult.fillRight();
                                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                Bitmap resizedAlphaPhotoBp = frameResult.getBitmap();
                                // A frame wider than the photo is scaled down to the photo's exact
                                // size before blending.
                                if (resizedAlphaPhotoBp.getWidth() > bitmap.getWidth()) {
                                    Bitmap resize = Bitmap.createScaledBitmap(resizedAlphaPhotoBp, bitmap.getWidth(), bitmap.getHeight(), false);
                                    resizedAlphaPhotoBp.recycle();
                                    resizedAlphaPhotoBp = resize;
                                }
                                Canvas canvas = new Canvas(resizedAlphaPhotoBp);
                                // The processed photo is drawn under the frame with the DST_ATOP
                                // paint and then freed, unless it is the caller's bitmap.
                                canvas.drawBitmap(result, null, rect, paint);
                                if (result != bitmap) {
                                    result.recycle();
                                }
                                result = resizedAlphaPhotoBp;
                            }
                        }
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onBitmapReady(result);
                            }
                        }
                    });
                } catch (Exception e) {

                    // On any Exception the callback gets the untouched input bitmap.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onBitmapReady(bitmap);
                            }
                        }
                    });
                }
            }
        });
        thread.start();
    }

}
