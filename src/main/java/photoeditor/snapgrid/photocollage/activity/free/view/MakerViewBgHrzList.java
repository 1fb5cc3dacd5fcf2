/*
 * A horizontal strip of background choices: the host supplies a list, refreshAdapter copies it and
 * builds the strip, and a tap or selectBgById scrolls the item to the centre and highlights it. An
 * item that needs applying and is not yet marked by BackgroundLoader is marked, reported through
 * onBgApplied, and followed by a timed count from 0 to 100 through onBgProgress. Any other item
 * goes to onBgSelected.
 */
package photoeditor.snapgrid.photocollage.activity.free.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libfreecollage.adapter.BgItemAdapter;
import com.mirino.libfreecollage.background.BackgroundLoader;
import com.mirino.libfreecollage.background.BackgroundItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;
import org.win.lib.util.ScreenUtil;

import photoeditor.snapgrid.photocollage.R;

public class MakerViewBgHrzList extends FrameLayout implements AdapterView.OnItemClickListener{
	private WBHorizontalListView bgListView;
	private BgSelectListener listener;

	private List<BackgroundItem> bgList;
	private List<BackgroundItem> bgItems = new ArrayList<BackgroundItem>();
	/**
	 * Set to true in selectBgAt when a listed position is chosen; nothing in this class resets it.
	 */
	public static boolean hasSpecialBg = false;
	
	BgItemAdapter adapter;
	private BackgroundItem selectedItem;
	
	private int bgCount;
	
	Timer timer = null;
	ProgressTask progressTask = null;
	/**
	 * Next value to report; startProgressTimer resets it to 0 and each tick advances it.
	 */
	private int progress = 0;
	
	// Reports the apply progress step by step and stops the timer once it reaches 100
	Handler handler = new Handler(){
		// Runs on the Looper of the thread that built the view, so listener calls come from there,
		// not from the Timer thread.
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				// The check precedes reporting, so 100 is still sent once as the timer stops.
				if(progress>=100){
					if(progressTask != null)progressTask.cancel();
					if(null != timer){
						timer.cancel();
						timer = null;
					}
				}
				if(listener!=null) listener.onBgProgress(selectedItem,progress);
				progress ++;
			}
			super.handleMessage(msg);
		}
	};
	
	public MakerViewBgHrzList(Context context){
		super(context);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_free_image_bg, this, true);
		
		bgListView = (WBHorizontalListView)findViewById(R.id.imageBgList);
		// No list is supplied yet, so this builds nothing; call setmImageBgList and then
		// refreshAdapter.
		refreshAdapter();
	}
	
	public MakerViewBgHrzList(Context context,AttributeSet attrs){
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_my_free_image_bg, this, true);
		
		bgListView = (WBHorizontalListView)findViewById(R.id.imageBgList);
		refreshAdapter();
	}
	
	public void setmImageBgList(List<BackgroundItem> arrayList){
		bgList = arrayList;

	}
	
	public void setOnFreeImageBg_Listener(BgSelectListener listener){
		this.listener = listener;
	}

	public void getImageBackgroundManager() {
		if(null!=bgItems){
			bgItems.clear();
		}
		// bgItems is a copy, so changes to the supplied list show only after the next refresh.
		if(null != bgList && bgList.size()>0){
			for(int idx=0;idx<bgList.size();idx++){
				BackgroundItem item = bgList.get(idx);
				bgItems.add(item);
			}
		}
	}

	public void refreshAdapter() {
		getImageBackgroundManager();

		if(null != bgItems && bgItems.size()>0){
			bgCount = bgItems.size();
			ResourceItem[] bgRes = new ResourceItem[bgCount];
			for(int idx=0;idx<bgCount;idx++){
				bgRes[idx]=bgItems.get(idx);
			}
			
			if(null != adapter){
				adapter.recycleBitmaps();
			}
			adapter = null;
			
			bgListView.setVisibility(VISIBLE);
	        adapter = new BgItemAdapter(getContext(), bgRes,80);
			bgListView.setAdapter(adapter);
			bgListView.setOnItemClickListener(this);
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectBgAt(position);
	}
    public void selectBgById(String id){
    	if(null == id){
    		return;
    	}
    	int idx = -1;
    	// Names must match exactly and the last match wins; no match leaves the selection
    	// unchanged.
    	for(int i=0; i<bgList.size();i++){
    		if(bgList.get(i).getName().compareTo(id) == 0){
    			idx = i;
    		}
    	}
    	if(idx >=0) selectBgAt(idx);
    }
	private void selectBgAt(int position){
        if(null == bgItems || position < 0 || position >= bgItems.size()){
        	return;
        }
        // Scroll offset that centers the selected item on screen
        int pos = (int) ((ScreenUtil.dip2px(getContext(), 72)-ScreenUtil.getScreenWidth(getContext()))/2+ScreenUtil.dip2px(getContext(), 72)*position);
        bgListView.scrollTo(pos);
        adapter.setSelectedPosition(position);
        
        
        BackgroundItem item = bgItems != null ? bgItems.get(position) : null;
       this.selectedItem = item;
       
		
		boolean apply = item.isApply();
		
		// An already-marked item counts as a plain selection, so each name runs the progress count
		// once.
		if(BackgroundLoader.isApplied(getContext(), item.getName())){
			apply = false;
		}
		
		// Commas around the index stop partial matches: ,4, is not found inside ,14, while ,14,
		// is.
		String selctedIdx = "," + position + ",";
		String specialIdx = ",1,5,7,8,9,14,19,23,24,";
		if(specialIdx.contains(selctedIdx)){
			hasSpecialBg = true;
		}
		if(apply){
			BackgroundLoader.markApplied(getContext(),item.getName());
			if(listener!=null) listener.onBgApplied(selectedItem);
			startProgressTimer();
		} else {
			if(listener!=null) listener.onBgSelected(item);
		}
	}
	private void startProgressTimer(){
		if(null == timer){
			timer = new Timer();
		}
		if(null != progressTask){
			progressTask.cancel();
		}
		progress = 0;
		progressTask = new ProgressTask();
		// First tick after 2 ms, then every 20 ms, so reaching 100 takes about two seconds.
		timer.schedule(progressTask, 2, 20);
	}
	class ProgressTask extends TimerTask{
		@Override
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	}
	
	public interface BgSelectListener{
		void onBgSelected(BackgroundItem item);
		void onBgProgress(BackgroundItem item,int progress);
		void onBgApplied(BackgroundItem item);
	}
}
