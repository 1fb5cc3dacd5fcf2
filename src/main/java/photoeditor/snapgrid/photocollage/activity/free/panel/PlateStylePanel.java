/*
 * A panel that lists collage layouts matching a photo count and background style in a horizontal
 * strip, highlights the tapped one and reports its index to a PlateStyleListener, next to a
 * confirm button. Plates are loaded once in the constructor and the strip is filled straight away.
 * release drops the plate list and adapter and recycles the adapter's bitmaps, leaving the panel
 * unusable.
 */
package photoeditor.snapgrid.photocollage.activity.free.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirino.libfreecollage.frames.PlateResourceList;
import com.mirino.libfreecollage.view.FreeView;

import org.win.lib.bitmap.res.DrawableBitmapUtil;
import org.win.lib.resource.ResourceItem;
import photoeditor.snapgrid.photocollage.activity.free.widget.adapter.SelectItemAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

import photoeditor.snapgrid.photocollage.R;

public class PlateStylePanel extends RelativeLayout implements AdapterView.OnItemClickListener{
	private TextView titleView;
	private FrameLayout sureView;
	private WBHorizontalListView styleList;
	SelectItemAdapter adapter;
	
	private PlateStyleListener listener;
	private PlateResourceList plateManager;
	
	public PlateStylePanel(Context context,int photoCount, FreeView.BgStyle bgStyle){
		super(context);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_free_platestyle, this, true);
		
		styleList = (WBHorizontalListView)findViewById(R.id.plateStyleList);
		
		titleView = (TextView)findViewById(R.id.fl_title);
		titleView.setText(R.string.common_layout);
		
		sureView = (FrameLayout)findViewById(R.id.fl_sure);
		sureView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(null != listener){
					listener.onSureClicked();
				}
			}
		});
		
		plateManager = new PlateResourceList(context);
		// Loading comes first because loadPlateStyles reads getCount and getItem from this list.
		plateManager.loadPlates(photoCount, bgStyle);
		
		loadPlateStyles();
		
	}
	public void setOnTemplateFreedomPlateStyleListener(PlateStyleListener listener){
		this.listener = listener;
	}
	private void loadPlateStyles(){
		int len = plateManager.getCount();
		// The array keeps list order, so a strip position is the plate's index in plateManager.
		ResourceItem[] items = new ResourceItem[len];
		for(int i=0;i<len;i++){
			items[i] = plateManager.getItem(i);
		}
		
		// A previous adapter's bitmaps are recycled before a new adapter replaces it.
		if(null != adapter){
			adapter.recycleBitmaps();
		}
		adapter = null;
		
		styleList.setVisibility(VISIBLE);
		adapter = new SelectItemAdapter(getContext(),items);
		adapter.setItemSize(100, 52, 52);
		adapter.setBackgroundBitmap(true, DrawableBitmapUtil.getBitmap(getContext(), R.drawable.bottom_item_selected));

		styleList.setAdapter(adapter);
		styleList.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The highlight moves even with no listener set; the listener receives the same position
		// as the plate index.
		adapter.setSelectedPosition(position);
		if(null!=listener){
			listener.onPlateSelected(position);
		}
	}
	
	public void release(){
		if(null != plateManager){
			plateManager = null;
		}
		if(null != styleList){
			// The adapter is detached from the strip before its bitmaps are recycled below.
			styleList.setAdapter(null);
			styleList = null;
		}
		if(null != adapter){
			adapter.recycleBitmaps();
		}
		adapter = null;
	}
	
	public interface PlateStyleListener{
		public void onPlateSelected(int index);
		public void onSureClicked();
	}
}
