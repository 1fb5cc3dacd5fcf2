/*
 * Builds a decorative frame bitmap of a requested size from eight asset pieces and reports its
 * margins in output pixels. composeFrame drives the work: it calls renderFrame, retrying with
 * larger sample sizes when memory runs out, then uses fitScale to turn the config's margins, which
 * are measured against a 2048-unit square, into pixel margins for the w×h output. renderFrame
 * draws the four corner pieces at their corners and fills each side between corners with a strip
 * built by tileVertically or tileHorizontally, sizing every piece through scaleRound. Each piece
 * bitmap comes fresh from FrameConfig and is recycled here once drawn.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.application.CollageMakerApplication;

public class FrameComposer {
    /**
     * Side of the reference square against which frame margins and the default spacing are
     * measured.
     */
    static int canvasSize = 2048;


    /**
     * Returns how many times the inner reference area (2048 minus the two margins) covers the
     * container on each axis, and keeps the smaller. Example: margins of 100 on every side with a
     * 1000×500 container give 1848/1000 = 1.848 and 1848/500 = 3.696, so 1.848 is returned.
     */
    protected static float fitScale(int containerWidth, int containerHeight, FrameConfig frame) {
        float x = (float) (canvasSize - frame.getLeftMargin() - frame.getRightMargin()) / containerWidth;
        float y = (float) (canvasSize - frame.getTopMargin() - frame.getBottomMargin()) / containerHeight;
        return x < y ? x : y;
    }


    /**
     * 渲染相框
     */
    protected static Bitmap renderFrame(Context context, int w, int h, FrameConfig frame, int sampleSize) {
        // The default spacing of 1024 gives a piece scale of 1024/2048 = 0.5; on low-memory
        // devices it is divided by sampleSize, so sampleSize 2 gives 512/2048 = 0.25 and every
        // piece comes out smaller.
        int defSpacing = canvasSize / 2;
        if (CollageMakerApplication.lowMemoryDevice) {
            defSpacing = (canvasSize / 2) / sampleSize;
        }
        float spacing = frame.getSpacing() > 0 ? frame.getSpacing() : defSpacing;
        float scaledSpacing = spacing / canvasSize;
        // With a positive configured spacing the scale becomes spacing/spacing = 1, so pieces are
        // drawn at their decoded size.
        if (frame.getSpacing() > 0) {
            scaledSpacing = spacing / frame.getSpacing();
        }
        // A drawable is decoded and stretched to w×h to serve as the canvas everything else is
        // drawn on; the decoded original is recycled once the scaled copy exists.
        Bitmap bitmap,frameBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.square_frame_tranparent);
        bitmap = Bitmap.createScaledBitmap(frameBitmap, w, h, false);
        frameBitmap.recycle();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        try {
            // Corners are placed first because their scaled sizes decide where each side strip
            // starts and how long it has to be.
            Bitmap topLeftBitmap = frame.getTopLeftBitmap();
            int topLeftW = scaleRound(topLeftBitmap.getWidth(), scaledSpacing);
            int topLeftH = scaleRound(topLeftBitmap.getHeight(), scaledSpacing);
            int x1 = 0;
            int y1 = 0;
            int x2 = x1 + topLeftW;
            int y2 = y1 + topLeftH;
            canvas.drawBitmap(topLeftBitmap, null, new Rect(x1, y1, x2, y2), paint);
            topLeftBitmap.recycle();

            Bitmap bottomLeftBitmap = frame.getBottomLeftBitmap();
            int bottomLeftW = scaleRound(bottomLeftBitmap.getWidth(), scaledSpacing);
            int bottomLeftH = scaleRound(bottomLeftBitmap.getHeight(), scaledSpacing);
            int left = 0;
            int top = h - bottomLeftH;
            int right = left + bottomLeftW;
            int bottom = top + bottomLeftH;
            canvas.drawBitmap(bottomLeftBitmap, null, new Rect(left, top, right, bottom), null);
            bottomLeftBitmap.recycle();

            Bitmap topRightBitmap = frame.getTopRightBitmap();
            int topRightW = scaleRound(topRightBitmap.getWidth(), scaledSpacing);
            int topRightH = scaleRound(topRightBitmap.getHeight(), scaledSpacing);
            x1 = w - topRightW;
            y1 = 0;
            x2 = x1 + topRightW;
            y2 = y1 + topRightH;
            canvas.drawBitmap(topRightBitmap, null, new Rect(x1, y1, x2, y2), null);
            topRightBitmap.recycle();

            Bitmap bottomRightBitmap = frame.getBottomRightBitmap();
            int bottomRightW = scaleRound(bottomRightBitmap.getWidth(), scaledSpacing);
            int bottomRightH = scaleRound(bottomRightBitmap.getHeight(), scaledSpacing);
            x1 = w - bottomRightW;
            y1 = h - bottomRightH;
            x2 = x1 + bottomRightW;
            y2 = y1 + bottomRightH;
            canvas.drawBitmap(bottomRightBitmap, null, new Rect(x1, y1, x2, y2), null);
            bottomRightBitmap.recycle();

            // The left strip runs from the bottom of the top-left corner to the top of the
            // bottom-left corner; if the corners meet or overlap, tiledH is not positive and the
            // strip is skipped.
            Bitmap leftBitmap = frame.getLeftBitmap();
            int leftBitmapW = scaleRound(leftBitmap.getWidth(), scaledSpacing);
            int leftBitmapH = scaleRound(leftBitmap.getHeight(), scaledSpacing);

            int x = 0;
            int y = topLeftH;

            int tiledH = h - topLeftH - bottomLeftH;
            if (tiledH > 0) {
                Bitmap tiledBitmap = tileVertically(leftBitmap, tiledH, leftBitmapW, leftBitmapH);

                if (tiledBitmap != leftBitmap) {
                    leftBitmap.recycle();
                }

                // The tiled strip can be shorter or longer than tiledH, so drawing into this rect
                // stretches it to fill the gap exactly.
                canvas.drawBitmap(tiledBitmap, null, new Rect(x, y, x + leftBitmapW, y + tiledH), null);
                tiledBitmap.recycle();
            }

            Bitmap topBitmap = frame.getTopBitmap();
            int topBitmapW = scaleRound(topBitmap.getWidth(), scaledSpacing);
            int topBitmapH = scaleRound(topBitmap.getHeight(), scaledSpacing);

            x = topLeftW;
            y = 0;

            // The top strip spans the gap between the top-left and top-right corners along the top
            // edge.
            int tiledW = w - topLeftW - topRightW;
            if (tiledW > 0) {
                Bitmap tiledBitmap = tileHorizontally(topBitmap, tiledW, topBitmapW, topBitmapH);

                if (tiledBitmap != topBitmap) {
                    topBitmap.recycle();
                }

                canvas.drawBitmap(tiledBitmap, null, new Rect(x, y, x + tiledW, y + topBitmapH), null);
                tiledBitmap.recycle();
            }

            Bitmap rightBitmap = frame.getRightBitmap();
            int rightBitmapW = scaleRound(rightBitmap.getWidth(), scaledSpacing);
            int rightBitmapH = scaleRound(rightBitmap.getHeight(), scaledSpacing);

            // The right strip is anchored to the right edge by its own scaled width and spans
            // between the two right corners.
            x = w - rightBitmapW;
            y = topRightH;

            int tiledRightHeight = h - topRightH - bottomRightH;
            if (tiledRightHeight > 0) {
                Bitmap tiledBitmap = tileVertically(rightBitmap, tiledRightHeight, rightBitmapW, rightBitmapH);

                if (tiledBitmap != rightBitmap) {
                    rightBitmap.recycle();
                }

                canvas.drawBitmap(tiledBitmap, null, new Rect(x, y, x + rightBitmapW, y + tiledRightHeight), null);
                tiledBitmap.recycle();
            }

            Bitmap bottomBitmap = frame.getBottomBitmap();
            int bottomBitmapW = scaleRound(bottomBitmap.getWidth(), scaledSpacing);
            int bottomBitmapH = scaleRound(bottomBitmap.getHeight(), scaledSpacing);

            // The bottom strip sits on the bottom edge, starting after the bottom-left corner and
            // ending at the bottom-right one.
            x = bottomLeftW;
            y = h - bottomBitmapH;

            int tiledBottomWidth = w - bottomLeftW - bottomRightW;
            if (tiledBottomWidth > 0) {
                Bitmap tiledBitmap = tileHorizontally(bottomBitmap, tiledBottomWidth, bottomBitmapW, bottomBitmapH);

                if (tiledBitmap != bottomBitmap) {
                    bottomBitmap.recycle();
                }

                canvas.drawBitmap(tiledBitmap, null, new Rect(x, y, x + tiledBottomWidth, y + bottomBitmapH), null);
                tiledBitmap.recycle();
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            //回收bitmap
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // Freeing the canvas before rethrowing lets composeFrame retry with a larger sample
            // size.
            throw outOfMemoryError;
        }

        return bitmap;
    }

    /**
     * Tries sample sizes 1, 2 and 4 in turn, each only after the previous render threw
     * OutOfMemoryError; the sample size changes the output only on low-memory devices. If all
     * three attempts fail, fullFrame stays null and is passed to FrameResult as is.
     */
    public static FrameResult composeFrame(Context context, int w, int h, FrameConfig frame) {
        Bitmap fullFrame = null;
        try {
            fullFrame = renderFrame(context, w, h, frame, 1);

        } catch (OutOfMemoryError outOfMemoryError) {
            try {
                fullFrame = renderFrame(context, w, h, frame, 2);
            } catch (OutOfMemoryError outOfMemoryError2) {
                try {
                    fullFrame = renderFrame(context, w, h, frame, 4);
                } catch (OutOfMemoryError outOfMemoryError3) {

                }
            }
        }

        // Margins are divided by the fit scale to go from reference units to output pixels; with
        // the 1.848 example above, a margin of 100 becomes (int) 54.1 = 54.
        float scale = fitScale(w, h, frame);
        int leftMargin = (int) (frame.getLeftMargin() / scale);
        int topMargin = (int) (frame.getTopMargin() / scale);
        int rightMargin = (int) (frame.getRightMargin() / scale);
        int bottomMargin = (int) (frame.getBottomMargin() / scale);

        FrameResult result = new FrameResult(fullFrame, leftMargin, topMargin, rightMargin, bottomMargin);
        return result;
    }

    /**
     * Builds a strip of whole tiles whose total height is the multiple of the tile height nearest
     * to h, stacking the tile top to bottom at width×height each. height must be non-zero because
     * h is divided by it.
     */
    private static Bitmap tileVertically(Bitmap tile, int h, int width, int height) {
        // 取最接近目标高度的平铺次数
        int repeat = h % height == 0 ? h / height : h / height + 1;
        // Rounds to the nearer tile count, with ties going down. Example: h=250, height=100 gives
        // repeat 3; the overshoot 300-250=50 is not less than the shortfall 250-200=50, so repeat
        // drops to 2 and the strip is 200 tall.
        if (h % height != 0) {
            if ((height * repeat - h) >= (h - height * (repeat - 1))) {
                repeat--;
            }
        }

        // When rounding leaves zero tiles (h=40, height=100: overshoot 60 ≥ shortfall 40), tiledH
        // is 0 and h is kept, so the single tile is squeezed into width×40 instead.
        int tiledH = height * repeat;
        if (tiledH > 0) {
            h = tiledH;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect srcRect = new Rect(0, 0, width, height);
        Rect dstRect = new Rect(0, 0, width, h);
        if (repeat == 0) {
            canvas.drawBitmap(tile, null, dstRect, null);
        } else {
            for (int i = 0; i < repeat; i++) {
                // srcRect is used as the destination: each pass draws the whole tile scaled to
                // width×height, then moves the rect down by one tile.
                canvas.drawBitmap(tile, null, srcRect, null);
                srcRect.top += height;
                srcRect.bottom += height;
            }
        }
        return bitmap;
    }


    /**
     * Horizontal counterpart of tileVertically: the strip width is rounded to the nearest multiple
     * of width, ties rounding down, and a single squeezed tile is drawn when the count reaches
     * zero; width must be non-zero.
     */
    private static Bitmap tileHorizontally(Bitmap tile, int w, int width, int height) {
        // 取最接近目标宽度的平铺次数
        int repeat = w % width == 0 ? w / width : w / width + 1;
        if (w % width != 0) {
            if ((width * repeat - w) >= (w - width * (repeat - 1))) {
                repeat--;
            }
        }

        int tiledW = width * repeat;
        if (tiledW > 0) {
            w = tiledW;
        }

        Bitmap bitmap = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect srcRect = new Rect(0, 0, width, height);
        Rect dstRect = new Rect(0, 0, w, height);
        if (repeat == 0) {
            canvas.drawBitmap(tile, null, dstRect, null);
        } else {
            for (int i = 0; i < repeat; i++) {
                // Each pass draws the tile at width×height and shifts the destination right by one
                // tile.
                canvas.drawBitmap(tile, null, srcRect, null);
                srcRect.left += width;
                srcRect.right += width;
            }
        }
        return bitmap;
    }

    /**
     * Rounds value*scale to the nearest integer, with halves going up for non-negative products:
     * 101 × 0.5 = 50.5 truncates to 50, and the 0.5 remainder bumps it to 51.
     */
    private static int scaleRound(int value, float scale) {
        int result;
        float f = value * scale;
        result = (int) f;
        if (Math.abs(f - result) >= 0.5) {
            result = result + 1;
        }
        return result;
    }
}
