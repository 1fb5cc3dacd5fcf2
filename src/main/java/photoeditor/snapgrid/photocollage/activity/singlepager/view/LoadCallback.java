package photoeditor.snapgrid.photocollage.activity.singlepager.view;

import android.graphics.Bitmap;

/**
 * Receives a load result: the bitmap on success, or a message on failure.
 */
public interface LoadCallback {
    void onSuccess(Bitmap bitmap);
    void onFailure(String message);
}
