/*
 * Same filter scroll list, but each entry's icon starts as the asset image img_filter.png, which
 * the constructor loads before the list is first built. setSrcBitmap replaces that shared icon
 * with a 130-pixel center crop, and the change shows only when setDataAdapter is called again. A
 * return frame in the layout reports clicks to an OnStyleListener, and item clicks go to the
 * resource-changed listener. release drops the manager, the list view and the list adapter.
 */
package com.mirino.libfreecollage.filter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.mirino.libfreecollage.R;

import java.io.IOException;
import java.io.InputStream;

import org.cyvirix.libcommoncollage.filter.FilterManager;
import org.win.instafilter.resource.InstaFilter;
import org.win.instafilter.activity.part.FilterViewScrollSelectorBase;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

public class ViewSelectorFilterAll extends FilterViewScrollSelectorBase {
	FilterManager filterAdapter;
	private Bitmap allIcon;	
	public ViewSelectorFilterAll(Context context, AttributeSet attrs) {
		super(context, attrs);
		filterAdapter = new FilterManager(context);
		
		AssetManager am = context.getAssets();
		InputStream is;
		
		// If the asset can't be opened or read, the stack trace is printed and allIcon stays null,
		// so the entries get no icon.
		try {
	        is = am.open("img_filter.png");
	        allIcon = BitmapFactory.decodeStream(is);
	        is.close();
			
        } catch (IOException e) {
	        ThrowableExtension.printStackTrace(e);
        } 
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.sel_filter_all, this, true);
		horizontalListView = (WBHorizontalListView) findViewById(R.id.horizontalListView2);

		// Must come after the list view lookup, because setDataAdapter uses horizontalListView
		// without a null check.
		setDataAdapter(filterAdapter);
		
		// The click handler does nothing until setOnFreedomFilterAllStyleListener supplies a
		// listener.
		returnLayout = (FrameLayout)findViewById(R.id.ly_return);
		returnLayout.setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
				if (freedomFilterAllStyleListener != null) {
					freedomFilterAllStyleListener.onReturn();
				}
			}
		});
	}
	
	private FrameLayout returnLayout;	
	/**
	 * Callback for the return control; onReturn takes no arguments.
	 */
	public interface OnStyleListener {
		public void onReturn();
	}
	
	private OnStyleListener freedomFilterAllStyleListener;	
	public void setOnFreedomFilterAllStyleListener(OnStyleListener listener) {	
		freedomFilterAllStyleListener = listener;	
	}

	public void setSrcBitmap(Bitmap bitmap){
		allIcon = scaleCenterCrop(bitmap, 130);
	}
	
	/**
	 * Same center crop as in ViewSelectorFilter: a 200x500 portrait source with 130 gives
	 * k=130*500/200=325, a 130x325 bitmap, yOffset 97 and a 130x130 square. A source with either
	 * side of newSize or less comes back unchanged.
	 */
	public static Bitmap scaleCenterCrop(Bitmap source, int newSize) {
		if (source == null || newSize <= 0)
			return null;
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		if (sourceWidth > newSize && sourceHeight > newSize) {
			// Compute the scaling factors to fit the new height and width,
			// respectively.
			// To cover the final image, the final scaling will be the bigger
			// one.
			int targetWidth = newSize;
			int targetHeight = newSize;
			int scaleWidth = Math.min(sourceWidth, sourceHeight);
			int scaleHeight = Math.max(sourceWidth, sourceHeight);
			int k = newSize * scaleHeight / scaleWidth;
			if (sourceWidth > sourceHeight) {
				targetWidth = k;
			} 
			if (sourceWidth > sourceHeight) {
				targetHeight = newSize;
			} else {
				targetHeight = k;
			}
			
	        Bitmap scaledBitmap = null;
	        try{
	        	scaledBitmap = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
	        }catch (Exception e) {
	        	return null;
			}
	        
			// Compute the left and top coordinates of the crop rectangle
			int xOffset = (targetWidth - newSize) / 2;
			int yOffset = (targetHeight - newSize) / 2;
			try {
				Bitmap result = Bitmap.createBitmap(scaledBitmap, xOffset,
						yOffset, newSize, newSize);
				scaledBitmap.recycle();
				source = result;
			} catch (Exception e) {
				return null;
			}
		}

		return source;

	}
	
    /**
     * Every item of dataAdapter must be an InstaFilter, since each one is cast; all entries share
     * the single allIcon bitmap.
     */
    @Override
    public void setDataAdapter(ResourceManager dataAdapter) {
		InstaFilter[] mFilters;
		int count = dataAdapter.getCount();
		mFilters = new InstaFilter[count];
		for (int i = 0; i < count; i++) {
			mFilters[i] = (InstaFilter)dataAdapter.getResourceItem(i);
			mFilters[i].setIconBitmap(allIcon);
		}
		
       	if( scrollDataAdapter!= null ) scrollDataAdapter.dispose();
       	scrollDataAdapter = null;
       	
       	scrollDataAdapter = new ResourceListAdapter(getContext(), mFilters);
       	scrollDataAdapter.setItemSize(150, 60, 45);

       	horizontalListView.setAdapter(scrollDataAdapter);
       	       	
       	horizontalListView.setOnItemClickListener(this);
       	scrollDataAdapter.setSelectPosition(-1);
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ResourceItem alert = scrollDataAdapter.getItem(position);
		if( onResourceChangedListener != null ) onResourceChangedListener.onResourceChanged(alert, "", scrollDataAdapter.getCount(), position);
	}
	
	/**
	 * Clears the list view's adapter before dropping the view, then disposes the list adapter;
	 * after this, setDataAdapter has no list view to use.
	 */
	public void release()
	{
		if (filterAdapter != null) {
			filterAdapter = null;
		}
		if (horizontalListView != null) {
			horizontalListView.setAdapter(null);
			horizontalListView = null;
		}
		if (scrollDataAdapter != null) {
			scrollDataAdapter.dispose();
		}
		scrollDataAdapter = null;
	}
}
