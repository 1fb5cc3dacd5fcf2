/*
 * Keeps one Bitmap in a static field, shared by any code in the process.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.masicview.mosaic;

import android.graphics.Bitmap;

public class MosaicBitmapHolder
{
	public static Bitmap mosaicBitmap;
}
