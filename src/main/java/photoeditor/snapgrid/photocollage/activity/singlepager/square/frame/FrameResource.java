/*
 * Base for frame items that adds asset loading on top of ResourceBitmap, along with an enabled
 * flag and an image source setting.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.frame;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.io.InputStream;

import org.win.lib.resource.ResourceBitmap;

public class FrameResource extends ResourceBitmap {
    public boolean enabled = false;
    protected ImageSource source;

    public void setSource(ImageSource source) {
        this.source = source;
    }

    /**
     * Opens the path inside the app's assets, decodes it, and closes the stream in finally even if
     * decoding fails. An IOException is printed and leaves the result null; a stream BitmapFactory
     * cannot decode also gives null.
     */
    protected Bitmap loadAsset(Context context, String path) {
        Bitmap bitmap = null;
        try {
            AssetManager assets = context.getAssets();
            InputStream inputStream = null;
            inputStream = assets.open(path);
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return bitmap;
    }
}
