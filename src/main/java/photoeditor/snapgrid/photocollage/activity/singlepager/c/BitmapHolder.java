/*
 * Two static bitmap slots, shared by any code in the process.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.c;

import android.graphics.Bitmap;

public class BitmapHolder {
    public static Bitmap firstBitmap = null;
    public static Bitmap secondBitmap = null;
}
