package com.mirino.libfreecollage.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.bitmap.BitmapDecoder;

/**
 * Decodes the photos of a collage on a worker thread, each at most cropSize on its longer side,
 * and reports start, the loaded bitmaps (photos that fail to decode are left out) and end on the
 * main thread.
 */
public class CollageLoader {

	public interface CollageLoadListener {
		void onLoadStart();

		void onLoadSuccess(List<Bitmap> bitmaps);

		void onLoadEnd();
	}

	public static void loadBitmaps(final Context context, final List<Uri> uris, final int cropSize,
			final CollageLoadListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		listener.onLoadStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
				for (Uri uri : uris) {
					Bitmap bitmap = BitmapDecoder.decodeSampled(context, uri, cropSize);
					if (bitmap != null) {
						bitmaps.add(bitmap);
					}
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onLoadSuccess(bitmaps);
						listener.onLoadEnd();
					}
				});
			}
		}).start();
	}
}
