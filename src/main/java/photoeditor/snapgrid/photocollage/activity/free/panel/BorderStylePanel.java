/*
 * A panel that lists frame borders in a horizontal strip, highlights the tapped one and reports
 * its index to a BorderStyleListener, next to a confirm button. The constructor builds the border
 * list from the given maximum count and fills the strip at once. release drops the list and
 * adapter and recycles the adapter's bitmaps, after which the panel cannot be used again.
 */
package photoeditor.snapgrid.photocollage.activity.free.panel;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirino.libfreecollage.border.BorderResourceList;

import org.win.lib.bitmap.res.DrawableBitmapUtil;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.free.widget.adapter.SelectItemAdapter;

public class BorderStylePanel extends RelativeLayout implements AdapterView.OnItemClickListener {
	private TextView titleView;
	private FrameLayout sureView;
	private WBHorizontalListView styleList;
	SelectItemAdapter adapter;
	
	private BorderStyleListener listener;
	private BorderResourceList borderManager;
	
	public BorderStylePanel(Context context,int maxBorderCount){
		super(context);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_free_borderstyle, this, true);
		
		styleList = (WBHorizontalListView)findViewById(R.id.plateStyleList);
		
		titleView = (TextView)findViewById(R.id.fl_title);
		titleView.setText(R.string.common_frame);
		
		sureView = (FrameLayout)findViewById(R.id.fl_sure);
		sureView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(null != listener){
					listener.onSureClicked2();
				}
			}
		});
		
		// Must exist before loadBorderStyles, which reads its count and items.
		borderManager = new BorderResourceList(context,maxBorderCount);
		
		loadBorderStyles();
		
	}
	public void setOnFreedomBorderStyleListener(BorderStyleListener listener){
		this.listener = listener;
	}
	private void loadBorderStyles(){
		
		int len = borderManager.getCount();
		Log.i("dev","border   count:"+len);
		// Copies each resource in list order, so a strip position equals the index passed to
		// getItem.
		ResourceItem[] items = new ResourceItem[len];
		for(int i=0;i<len;i++){
			items[i] = borderManager.getItem(i);
		}
		
		// Bitmaps of a previous adapter are recycled before it is replaced, in case this runs more
		// than once.
		if(null != adapter){
			adapter.recycleBitmaps();
		}
		adapter = null;
		
		styleList.setVisibility(VISIBLE);
		adapter = new SelectItemAdapter(getContext(),items);
		adapter.setItemSize(100, 52, 52);
		adapter.setBackgroundBitmap(true,DrawableBitmapUtil.getBitmap(getContext(), R.drawable.adapter_item_select_bg));

		styleList.setAdapter(adapter);
		styleList.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.setSelectedPosition(position);
		if(null!=listener){
			listener.onBorderSelected(position);
		}
	}
	
	public void release(){

		if(null != borderManager){
			borderManager = null;
		}
		// The adapter is detached from the strip before its bitmaps are recycled below.
		if(null != styleList){
			styleList.setAdapter(null);
			styleList = null;
		}
		if(null != adapter){
			adapter.recycleBitmaps();
		}
		adapter = null;
	}
	
	public interface BorderStyleListener{
		public void onBorderSelected(int index);
		public void onSureClicked2();
	}
}
