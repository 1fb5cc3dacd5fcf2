/*
 * Shows the filters of a FilterManager as a horizontal scroll list in which every entry carries
 * the same 130-pixel, center-cropped thumbnail of a source picture. The constructor inflates the
 * layout, finds the list view and builds the list once. setSrcBitmap only stores a new thumbnail,
 * and the entries pick it up the next time setDataAdapter runs, for example through resetAdapter.
 * Item clicks go to the resource-changed listener, and release drops the manager, the list view
 * and the list adapter.
 */
package com.mirino.libfreecollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.mirino.libfreecollage.R;

import org.cyvirix.libcommoncollage.filter.FilterManager;
import org.win.instafilter.resource.InstaFilter;
import org.win.instafilter.activity.part.FilterViewScrollSelectorBase;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

public class ViewSelectorFilter extends FilterViewScrollSelectorBase {
	/**
	 * Source of filter entries; release sets it to null and resetAdapter creates a new one when it
	 * is missing.
	 */
	FilterManager filterAdapter;
	private Bitmap thumbnail;
	
	public ViewSelectorFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
		filterAdapter = new FilterManager(context);
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.sel_filter, this, true);
		horizontalListView = (WBHorizontalListView) findViewById(R.id.horizontalListView2);
		// The thumbnail is still null at this point, so entries start without an icon until
		// setSrcBitmap is called and the list is rebuilt.
		setDataAdapter(filterAdapter);
	}	
	
	public void setSrcBitmap(Bitmap bitmap){
		thumbnail = scaleCenterCrop(bitmap, 130);
	}
	
	/**
	 * Returns source itself when either side is at most newSize. Otherwise it scales so the
	 * shorter side becomes newSize and crops the centered square: 400x200 with 130 gives
	 * k=130*400/200=260, a 260x130 bitmap, xOffset 65 and a 130x130 result. A null source, a
	 * newSize of zero or less, or a failed create gives null.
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
			// Square and portrait sources put k on the height instead; 300x300 gives k=130 and no
			// crop offset.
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
	
	public void resetAdapter()
	{
		if (filterAdapter==null)
			filterAdapter = new FilterManager(getContext());		
		setDataAdapter(filterAdapter);
	}
	
    @Override
    public void setDataAdapter(ResourceManager dataAdapter) {
    	InstaFilter[] mFilters;
    	int count = dataAdapter.getCount();
    	mFilters = new InstaFilter[count];
    	for (int i=0; i<count; i++) {
    		mFilters[i] = (InstaFilter)dataAdapter.getResourceItem(i);
    		// Every entry shares one thumbnail bitmap instance, which is null if setSrcBitmap has
    		// not been called yet.
    		mFilters[i].setIconBitmap(thumbnail);    		
    	}
    	
       	// Disposes the previous list adapter before a new one replaces it on each rebuild.
       	if( scrollDataAdapter!= null ) scrollDataAdapter.dispose();
       	scrollDataAdapter = null;
       	
       	scrollDataAdapter = new ResourceListAdapter(getContext(), mFilters);
       	scrollDataAdapter.setItemSize(120, 62, 62);

       	// This check lets a rebuild run after release without touching a list view, though the new
       	// adapter is then left unattached.
       	if( horizontalListView!= null ){
	       	horizontalListView.setAdapter(scrollDataAdapter);
       	       	
	       	horizontalListView.setOnItemClickListener(this);
	       	scrollDataAdapter.setSelectPosition(-1);
       	}
    }
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ResourceItem alert = scrollDataAdapter.getItem(position);
		// Passes the clicked item, an empty string, the item count and the position; without a
		// listener a click does nothing.
		if( onResourceChangedListener != null ) onResourceChangedListener.onResourceChanged(alert, "", scrollDataAdapter.getCount(), position);
	}
	public void release()
	{
		if (filterAdapter!=null)
			filterAdapter = null;
		if (horizontalListView!=null)
		{
			horizontalListView.setAdapter(null);
			horizontalListView = null;
		}
		if (scrollDataAdapter!=null) scrollDataAdapter.dispose();
		scrollDataAdapter = null;
	}
}
