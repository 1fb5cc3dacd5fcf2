package photoeditor.snapgrid.photocollage.activity.singlepager.square.frame;

import android.graphics.Bitmap;

/**
 * A composed frame and its margins in pixels. Filling a side makes the transparent pixels of that
 * margin take the colour of the frame art at the margin's inner edge, so no photo shows through
 * between the frame pieces and the photo.
 */
public class FrameResult {
    private final Bitmap bitmap;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public FrameResult(Bitmap bitmap, int left, int top, int right, int bottom) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void fillTop() {
        fill(0, 0, bitmap.getWidth(), top, bitmap.getWidth() / 2, top - 1);
    }

    public void fillBottom() {
        fill(0, bitmap.getHeight() - bottom, bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getWidth() / 2, bitmap.getHeight() - bottom);
    }

    public void fillLeft() {
        fill(0, 0, left, bitmap.getHeight(), left - 1, bitmap.getHeight() / 2);
    }

    public void fillRight() {
        fill(bitmap.getWidth() - right, 0, bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getWidth() - right, bitmap.getHeight() / 2);
    }

    private void fill(int x0, int y0, int x1, int y1, int sampleX, int sampleY) {
        if (bitmap == null || x1 <= x0 || y1 <= y0 || !bitmap.isMutable()) {
            return;
        }
        int color = bitmap.getPixel(Math.max(0, Math.min(sampleX, bitmap.getWidth() - 1)),
                Math.max(0, Math.min(sampleY, bitmap.getHeight() - 1)));
        if ((color >>> 24) == 0) {
            return;
        }
        int w = x1 - x0;
        int[] row = new int[w];
        for (int y = y0; y < y1; y++) {
            bitmap.getPixels(row, 0, w, x0, y, w, 1);
            for (int i = 0; i < w; i++) {
                if ((row[i] >>> 24) == 0) {
                    row[i] = color;
                }
            }
            bitmap.setPixels(row, 0, w, x0, y, w, 1);
        }
    }
}
