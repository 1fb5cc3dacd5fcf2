/*
 * Receives a finished bitmap; AsyncImageProcessor calls it through its handler.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.view;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
