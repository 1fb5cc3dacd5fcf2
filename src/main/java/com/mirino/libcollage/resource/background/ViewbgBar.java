/*
 * A background picker bar: a horizontal list of groups above a paged grid of the chosen group's
 * backgrounds, with back and more controls. The constructor loads the stored online groups, builds
 * the group list once and opens group 0; tapping a group rebuilds the pager for that position.
 * Selections and button taps go to the BgClickListener set from outside and are dropped while none
 * is set.
 */
package com.mirino.libcollage.resource.background;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libcollage.CollageFeatures;
import com.mirino.libcollage.R;

import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.onlinestore.activity.OnlineBgStoreActivity;
import org.win.lib.onlinestore.manager.OnlineResourceManager;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;
import org.win.viewpagerindicator.CirclePageIndicator;
import org.win.viewpagerindicator.PageIndicator;

public class ViewbgBar extends FrameLayout implements AdapterView.OnItemClickListener {
	private WBHorizontalListView horizontalListView;
	ResourceListAdapter groupAdapter;
	BgGroupAdapter groupSource;
	private BgClickListener bgClickListener;
	
	View backView,moreView;
	
	ViewPager viewPager;
	BgPagerAdapter pagerAdapter;
	PageIndicator pageIndicator;
	boolean isVip=false;
	
	public ViewbgBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(R.layout.collage_view_selector_bg, this, true);		
		isVip=CollageFeatures.isVipUser(this.getContext());
		viewPager=(ViewPager)findViewById(R.id.pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		
		// Groups must be loaded before getGroups is read, so the group adapter sees the online
		// groups.
		OnlineResourceManager.loadGroups(this.getContext(), OnlineBgStoreActivity.STORE_TYPE);
		groupSource = new BgGroupAdapter(context, 0, OnlineResourceManager.getGroups(OnlineBgStoreActivity.STORE_TYPE));
		
		horizontalListView = (WBHorizontalListView) findViewById(R.id.horizontalListView1);
		horizontalListView.setOnItemClickListener(this);
		
		// The back and more actions each have two views, a container and an image, both wired to
		// the same callback.
		backView=findViewById(R.id.vBack);
		backView.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if(bgClickListener!=null)
				{
					bgClickListener.onBackClick();
				}
			}
		});
		findViewById(R.id.image_back).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if(bgClickListener!=null)
				{
					bgClickListener.onBackClick();
				}
			}
		});
		moreView=findViewById(R.id.vMore);
		moreView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(bgClickListener!=null)
				{
					bgClickListener.onMoreClick();
				}
			}
		});
		findViewById(R.id.image_more).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(bgClickListener!=null)
				{
					bgClickListener.onMoreClick();
				}
			}
		});
		
		// With no new group the badge is INVISIBLE rather than gone, so it keeps its space in the
		// layout.
		if (OnlineResourceManager.hasNewGroup(OnlineBgStoreActivity.STORE_TYPE)) {
			findViewById(R.id.image_new).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.image_new).setVisibility(View.INVISIBLE);
		}
		
		setStickerGroupAdapter(groupSource);
		setStickerAdapter(0);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((ResourceListAdapter) 
				horizontalListView.getAdapter()).setSelectPosition(position);
		// The tapped position is used directly as the group type of the new pager adapter, so the
		// order of groups in the list decides which type each tap opens.
		setStickerAdapter(position);
	}
	
	private FragmentActivityTemplate getMyContext()
	{
		// Throws ClassCastException unless the bar sits in a FragmentActivityTemplate, whose
		// support fragment manager hosts the pages.
		return (FragmentActivityTemplate)this.getContext();
	}
	
	private void setStickerGroupAdapter(ResourceManager source) {
		// Built only once; later calls with another source are ignored. Items are copied into an
		// array in position order.
		if (groupAdapter == null) {
			int count = source.getCount();

			ResourceItem[] items = new ResourceItem[count];
			for (int i = 0; i < count; i++) {
				items[i] = source.getResourceItem(i);
			}
			groupAdapter = new ResourceListAdapter(
					this.getContext(), items);
			groupAdapter.setItemSize(50, 50, 42);

			horizontalListView.setAdapter(groupAdapter);
			horizontalListView.setOnItemClickListener(this);
		}
	}
	
	private void setStickerAdapter(int type) {
			// The old adapter's listener is cleared and its last fragment released before it is
			// dropped, so old pages stop reporting selections.
			if(pagerAdapter!=null){
				pagerAdapter.setItemSelectListener(null);
				pagerAdapter.refreshCurrentItem();
				pagerAdapter=null;
			}
		
			pagerAdapter=new BgPagerAdapter(getMyContext().getSupportFragmentManager(), 
					getMyContext(), type);
			pagerAdapter.setItemSelectListener(new StickerClickForwarder());
			
			viewPager.setAdapter(pagerAdapter);
			pageIndicator.setViewPager(viewPager);
			// Each group change starts again at page 0, and the indicator is told the page count
			// may have changed.
			pageIndicator.setCurrentItem(0);
			pageIndicator.notifyDataSetChanged();		
	}
	
	public class StickerClickForwarder implements BackgroundGridFragment.OnBackgroundSelectedListener {

		@Override
		public void onBackgroundSelected(ResourceItem bgitem, int position) {
			if(bgClickListener!=null)
			{
				// The name is always passed empty; the receiver gets the background only through
				// the item.
				bgClickListener.onBgSelected(bgitem, "");
			}
		}
	}
	/**
	 * Callbacks for the bar's owner: a chosen background, and taps on the back or more controls.
	 */
	public interface BgClickListener {
		void onBgSelected(ResourceItem bgitem, String bgname);
		void onBackClick();
		void onMoreClick();
	}
	public void setBgOnClickListener(BgClickListener listener)
	{
		this.bgClickListener=listener;
	}
}
