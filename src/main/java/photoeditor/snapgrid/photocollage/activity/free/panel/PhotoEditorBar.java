/*
 * An edit toolbar with a title, a confirm button and a menu of filter, up-down and reversal items;
 * the two flip items and confirm go straight to a PhotoEditorBarListener. Choosing filter hides
 * the menu and binds an embedded ViewSelectorFilter to the source bitmap, forwarding each resource
 * the filter picks to the listener. The bar holds one source bitmap and recycles it when it is
 * replaced or released. showMenu returns from the filter to the menu.
 */
package photoeditor.snapgrid.photocollage.activity.free.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirino.libfreecollage.filter.ViewSelectorFilter;

import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.listener.OnResourceChangedListener;

import photoeditor.snapgrid.photocollage.R;

public class PhotoEditorBar extends RelativeLayout {
	
	private View menuView;
	private View filterItem;
	private View reversalItem;
	private View updownItem;
	private TextView titleView;
	private View sureView;
	/**
	 * Source image for the filter previews; the bar owns it and recycles it in setOriBitmap and
	 * release.
	 */
	protected Bitmap bitmap;
	private ViewSelectorFilter filter;
	private PhotoEditorBarListener listener;
	/**
	 * Read only when the filter opens without a usable bitmap, so in that case it must be set
	 * before then.
	 */
	private Uri imageUri;
	
	public PhotoEditorBar(Context context,Bitmap bitmap){
		super(context);
		this.bitmap = bitmap;
		initViews(context);
	}
	
	public void setOnViewFreePhotoEditorBarListener(PhotoEditorBarListener listener){
		this.listener = listener;
	}
	
	public void setImageUri(Uri uri){
		this.imageUri = uri;
	}
	
	public void setOriBitmap(Bitmap bitmap){
		// The old bitmap is recycled before being replaced, so a caller must not keep using it
		// afterwards.
		if(null != this.bitmap && !this.bitmap.isRecycled()){
			this.bitmap.recycle();
			this.bitmap = null;
		}
		this.bitmap = bitmap;
	}
	private void initViews(Context context){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_free_photoeditor, this, true);
		
		titleView = (TextView)findViewById(R.id.fl_title);
		titleView.setText(R.string.edit);
		
		sureView = (View)findViewById(R.id.fl_sure);
		sureView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// While the filter is open the menu is invisible, so confirm first brings the menu
				// back; with the menu showing it fires onFilter.
				if(menuView.getVisibility() == View.INVISIBLE){
					menuView.setVisibility(View.VISIBLE);
				} else {
					if(listener!=null) listener.onFilter();
				}
			}
		});
		
		menuView = (View)findViewById(R.id.menu_view);
		
		filterItem = (View)findViewById(R.id.item_filter);
		filterItem.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showFilter();
			}
		});
		
		updownItem = (View)findViewById(R.id.item_updown);
		updownItem.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null) listener.onUpDown();
			}
		});
		reversalItem = (View)findViewById(R.id.item_reversal);
		reversalItem.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null) listener.onReversal();
			}
		});
	}
	
	private void showFilter(){
		menuView.setVisibility(View.INVISIBLE);
		// Binding happens only while no filter is held; showMenu clears the reference so the next
		// call binds again.
		if(filter == null){
			filter = (ViewSelectorFilter)findViewById(R.id.viewSelectorFilter);
			// A missing or recycled source is reloaded from imageUri.
			if(bitmap == null || bitmap.isRecycled()) {
				bitmap = BitmapUtil.loadBitmap(getContext(), imageUri, 300);
			}
			filter.setSrcBitmap(bitmap);
			filter.resetAdapter();
			filter.setWBOnResourceChangedListener(new OnResourceChangedListener() {
				
				@Override
				public void onResourceChanged(ResourceItem item, String configString,
						int dataIdx, int extraData) {
					if(listener!=null) {
						listener.onResourceChanged(item,configString,dataIdx,extraData);
					}
				}
			});
			filter.setVisibility(View.VISIBLE);
		}
	}
	
	public void release(){
		if(filter!=null){
			filter.release();
		}
		filter = null;
		
		
		if(null!=bitmap && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap = null;
		}
	}
	
	public void showMenu(){
		menuView.setVisibility(View.VISIBLE);
		// The filter view is hidden and its reference dropped, but it is not released here.
		if(filter!=null) filter.setVisibility(View.GONE);
		filter = null;
	}
	
	public interface PhotoEditorBarListener{
		void onUpDown();
		void onResourceChanged(ResourceItem item,String configString,int dataIdx,int extraData);
		void onReversal();
		void onFilter();
	}
}
