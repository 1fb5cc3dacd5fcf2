package photoeditor.snapgrid.photocollage.activity.singlepager.view;

import android.graphics.Bitmap;

/**
 * Receives a load result, either as a decoded bitmap or as a file path.
 */
public interface LoadCallback {
    void onBitmapLoaded(Bitmap bitmap);
    void onPathLoaded(String path);
}
