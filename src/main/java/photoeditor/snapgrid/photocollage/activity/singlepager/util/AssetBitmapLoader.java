/*
 * Static helpers that decode bitmaps from the app's assets, either through a shared context set
 * once with setContext or through a context passed in.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapLoader {
	public static Context context;

	/**
	 * Needs setContext to be called first, because a null context makes this throw
	 * NullPointerException. Returns null when opening the asset throws IOException or when the
	 * stream cannot be decoded.
	 */
	public static Bitmap loadBitmap(String name) {
		AssetManager am = context.getResources().getAssets();
		InputStream is = null;
		Bitmap bmp = null;
		try {
			is = am.open(name);
			bmp = BitmapFactory.decodeStream(is);
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return bmp;
	}

	/** The asset at name, decoded through the given context; null when it cannot be read. */
	public static Bitmap loadBitmap(Context context, String name) {
		return org.win.lib.bitmap.BitmapDecoder.decodeAsset(context.getResources(), name);
	}

	public static void setContext(Context _context) {
		context = _context;
	}
}
