package photoeditor.snapgrid.photocollage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Photos that tests make: solid colours, or two halves, written as PNG or JPEG files. */
public final class TestPhotos {
    private TestPhotos() {
    }

    public static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Left half {@code left}, right half {@code right}: shows mirror and rotation. */
    public static Bitmap halves(int w, int h, int left, int right) {
        Bitmap b = solid(w, h, left);
        Paint p = new Paint();
        p.setColor(right);
        new Canvas(b).drawRect(w / 2f, 0, w, h, p);
        return b;
    }

    public static File write(File dir, String name, Bitmap bitmap) throws IOException {
        File f = new File(dir, name);
        Bitmap.CompressFormat fmt = name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(fmt, 100, out);
        }
        return f;
    }

    public static Uri solidPhoto(File dir, String name, int w, int h, int color) throws IOException {
        return Uri.fromFile(write(dir, name, solid(w, h, color)));
    }

    public static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA,
            Color.CYAN, Color.WHITE, Color.BLACK, Color.GRAY};
}
