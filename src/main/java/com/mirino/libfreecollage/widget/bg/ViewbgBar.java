/*
 * Background picker panel: a horizontal strip of background groups above a ViewPager of the chosen
 * group's items, with back and more buttons. The group strip is built once from a BgGroupProvider
 * in mode 0 fed by the online background store's groups. Tapping a group rebuilds the pager for
 * that position, and item picks on any page are forwarded to the BgBarListener. The view's context
 * must be a FragmentActivityTemplate, whose fragment manager hosts the pages.
 */
package com.mirino.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libfreecollage.R;
import com.mirino.libfreecollage.activity.ActivityUtils;

import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.onlinestore.activity.OnlineBgStoreActivity;
import org.win.lib.onlinestore.manager.OnlineResourceManager;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;
import org.win.viewpagerindicator.CirclePageIndicator;
import org.win.viewpagerindicator.PageIndicator;

public class ViewbgBar extends FrameLayout implements
		AdapterView.OnItemClickListener {

	View backView;
	View moreView;
	
	
	ViewPager viewPager;
	PageIndicator pageIndicator;
	BgGroupProvider bgGroupProvider;



	private BgBarListener bgListener;
	
	private WBHorizontalListView groupListView;
	
	ResourceListAdapter groupAdapter;
	BgPagerAdapter pagerAdapter;
	
	boolean isPremium = false;
	
	public ViewbgBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_selector_bg, this, true);  

		isPremium = ActivityUtils.isPremium(getContext());
		
		viewPager = (ViewPager) findViewById(R.id.pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

		// Groups are loaded first because the provider reads them through getGroups right after.
		OnlineResourceManager.loadGroups(getContext(), OnlineBgStoreActivity.STORE_TYPE);
		bgGroupProvider = new BgGroupProvider(context, 0, OnlineResourceManager.getGroups(OnlineBgStoreActivity.STORE_TYPE));
		
		groupListView = (WBHorizontalListView) findViewById(R.id.horizontalListView1);
		groupListView.setOnItemClickListener(this);

		backView = findViewById(R.id.vBack);
		backView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (bgListener != null) {
					bgListener.onBackClick();
				}
			}
		});
		// Both the vBack area and image_back lead to onBackClick; with no listener set the tap is
		// ignored.
		findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bgListener != null) {
					bgListener.onBackClick();
				}
			}
		});

		moreView = findViewById(R.id.vMore);
		moreView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (bgListener != null) {
					bgListener.onMoreClick();
				}
			}
		});
		findViewById(R.id.image_more).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bgListener != null) {
					bgListener.onMoreClick();
				}
			}
		});
		
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        if (OnlineResourceManager.hasNewGroup(OnlineBgStoreActivity.STORE_TYPE)) {
        	findViewById(R.id.image_new).setVisibility(View.VISIBLE);
        } else {
        	findViewById(R.id.image_new).setVisibility(View.INVISIBLE);
        }
		
		// The strip is set up before the pager, which starts on group 0.
		setStickerGroupAdapter(bgGroupProvider);
		
		setStickerAdapter(0);
	}

	/**
	 * The tapped position is used directly as the pager's group number, so strip order and group
	 * numbering must stay aligned.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		((ResourceListAdapter) groupListView.getAdapter()).setSelectPosition(position);
		
		setStickerAdapter(position);
	}


	/**
	 * Throws ClassCastException if the view was inflated with any other kind of context.
	 */
	private FragmentActivityTemplate getMyContext(){
		return (FragmentActivityTemplate) getContext();
	}


	
	
	/**
	 * Detaches both adapters, disposes the group adapter and releases the pager adapter;
	 * afterwards the view and pager fields are null, so no further group taps or setStickerAdapter
	 * calls may happen.
	 */
	public void release(){
		OnlineResourceManager.release();
		bgListener = null;
		        
        pageIndicator = null;

		backView = null;
		moreView = null;

		if(groupListView != null){
			groupListView.setAdapter(null);
			groupListView = null;
		}
		

		if(viewPager != null){
			viewPager.setAdapter(null);
			viewPager = null;
		}

		if(groupAdapter != null){
			groupAdapter.dispose();
		}
		groupAdapter = null;
		bgGroupProvider = null;

		if(pagerAdapter != null){
			pagerAdapter.setSelectListener(null);
			pagerAdapter.release();
			pagerAdapter = null;
		}
	}




	/**
	 * Only the first call does anything: once groupAdapter exists, later providers are ignored.
	 * Items are copied out of the provider into an array in provider order.
	 */
	private void setStickerGroupAdapter(ResourceManager stickProvider){

		if (groupAdapter == null) {

			int count = stickProvider.getCount();
			ResourceItem[] items = new ResourceItem[count];
			for (int i = 0; i < count; i++) {
				items[i] = stickProvider.getResourceItem(i);
			}

			groupAdapter = new ResourceListAdapter(getContext(), items);
			groupAdapter.setItemSize(50, 50, 42);

			groupListView.setAdapter(groupAdapter);
			groupListView.setOnItemClickListener(this);
		}

	}
	
	
	/**
	 * The old adapter loses its listener and is released before the replacement is attached, and
	 * the indicator is rebound to the new pages starting from page 0.
	 */
	private void setStickerAdapter(int stickGroup){
		if(pagerAdapter != null){
			pagerAdapter.setSelectListener(null);
			pagerAdapter.release();
			pagerAdapter = null;
		}
		pagerAdapter = new BgPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), stickGroup);
		pagerAdapter.setSelectListener(new StickerSelectionForwarder());
		
		viewPager.setAdapter(pagerAdapter);
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setCurrentItem(0);
		pageIndicator.notifyDataSetChanged();
	}



	public void setBgOnClickListener(BgBarListener listener) {
		bgListener = listener;
	}

	/**
	 * onBgSelected receives an empty file path from StickerSelectionForwarder.
	 */
	public interface BgBarListener {

		void onBackClick();

		void onMoreClick();

		void onBgSelected(ResourceItem item, String filePath);
	}

	/**
	 * Passes each pick on to bgListener, dropping the category and supplying an empty path.
	 */
	public class StickerSelectionForwarder implements StickerPagerFragment.StickerSelectListener{

		@Override
		public void onSelect(ResourceItem item, int stickerCategory) {
			if (bgListener != null) {
				bgListener.onBgSelected(item, "");
			}
		}
		
	}

}
