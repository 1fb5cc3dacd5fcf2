/*
 * Decodes a list of URIs into bitmaps on a new worker thread and delivers them through the
 * Handler. For each URI it looks up the file path and EXIF orientation in the media provider,
 * decodes with the given sample size, and rotates upright. URIs that yield no bitmap are skipped.
 * load builds a loader, sets the listener and starts it in one call.
 */
package org.cyvirix.libcommoncollage.loader;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.win.lib.bitmap.BitmapDecoder;

public class BitmapLoader {

	private Context context;
	private List<Uri> uris;
	private int sampleSize;
	
	public static void load(Context context2,List<Uri> uris2,int sampleSize2,LoadListener listener){
		BitmapLoader loader = new BitmapLoader(context2,uris2,sampleSize2);
		loader.setListener(listener);
		loader.start2();
		
	}
	
	public BitmapLoader(Context context2,List<Uri> uris2,int sampleSize2){
		this.context = context2;
		this.uris = uris2;
		this.sampleSize  = sampleSize2;
	}
	
	private LoadListener listener;
	
	public void setListener(LoadListener listener) {
		this.listener = listener;
	}

	/**
	 * Created with the no-argument constructor, so it binds to the Looper of the thread that
	 * constructs the loader. That thread must have a Looper, and onBitmapsLoaded runs on it.
	 */
	private final Handler handler = new Handler();
	
	public void start2(){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// onLoadStart and onLoadError are called directly on the worker thread, not
					// through the handler.
					if(listener!=null){
						listener.onLoadStart();
					}
					final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
					for (Uri uri : uris) {
						Bitmap bitmap = loadBitmap(uri);
						// Null or recycled results are dropped, so the delivered list can be
						// shorter than uris or empty.
						if (bitmap!=null&&!bitmap.isRecycled()) {
							bitmaps.add(bitmap);
						}
					}
					
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if (listener!=null) {
								listener.onBitmapsLoaded(bitmaps);
							}
						}
					});
				} catch (Exception e) {
					// Any exception in the batch, such as a non-numeric orientation, discards
					// every bitmap decoded so far and delivers only this error.
					if(listener!=null){
						listener.onLoadError();
					}
				}
			}
		}).start();
	}
	

	private Bitmap loadBitmap(Uri uri) {
    	Bitmap resultBitmap = null;
    	String path = null;
    	String orientationId = null;
    	Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
    	if(cursor!= null) {
    		try {
    			if(cursor.moveToFirst()) {

            int column_index = cursor.getColumnIndex(MediaColumns.DATA); 

            // A missing DATA column leaves path null, so only file URIs can still be decoded.
            path = column_index >= 0 ? cursor.getString(column_index) : null;
            int orientation_index = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
            orientationId = orientation_index >= 0 ? cursor.getString(orientation_index) : null;
            
    			}
    		} finally {
    			cursor.close();
    		}
    	}
    	if(path == null && "file".equals(uri.getScheme())) {
    		path = uri.getPath();
    	}
    	
    	if(path != null) {
    		resultBitmap = BitmapDecoder.decodeSampled(context, Uri.fromFile(new File(path)), this.sampleSize);
            int orientation = 0;
            if( orientationId != null && !"".equals(orientationId)) {
                orientation = Integer.parseInt(orientationId);
            }
            
            if( orientation != 0 && resultBitmap != null ) {
                Matrix matrix = new Matrix();
                int w = resultBitmap.getWidth();
                int h = resultBitmap.getHeight();
                // Orientation is in degrees. For example, 90 turns a 400x300 decode into 300x400.
                matrix.setRotate(orientation);
                Bitmap bit = resultBitmap;
                resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, w, h, matrix, true);
                // createBitmap can return its input unchanged, so the source is recycled only when
                // a new bitmap was made.
                if( bit != resultBitmap ) {
                	if (bit != null && !bit.isRecycled()) {
                		bit.recycle();
                	}
                }
                
            }
            return resultBitmap;
    	}
    	return null;
    	
    }

	public interface LoadListener {
		void onLoadStart();
		void onBitmapsLoaded(List<Bitmap> bitmaps);
		void onLoadError();
	}
	
}
