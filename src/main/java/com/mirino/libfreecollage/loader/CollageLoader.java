package com.mirino.libfreecollage.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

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
					Bitmap bitmap = decode(context, uri, cropSize);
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

	private static Bitmap decode(Context context, Uri uri, int maxSize) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			int sample = 1;
			while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			if (bitmap == null) {
				return null;
			}
			float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
			if (scale < 1f) {
				Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
						Math.max(1, (int) (bitmap.getHeight() * scale)), true);
				if (scaled != bitmap) {
					bitmap.recycle();
				}
				bitmap = scaled;
			}
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
