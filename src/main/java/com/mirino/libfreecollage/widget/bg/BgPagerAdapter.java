/*
 * Pager for one background group: page count and titles come from a StickerPagerTitles built
 * lazily from the group number, and each page is a fresh StickerPagerFragment given its position,
 * that group and the current select listener.
 */
package com.mirino.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class BgPagerAdapter extends FragmentStatePagerAdapter{

	protected Context context;
	
	protected int stickerType = 0;
	
	StickerPagerTitles titles;
	
	StickerPagerFragment.StickerSelectListener selectListener;
	
	StickerPagerFragment currentFragment;
	
	public BgPagerAdapter(FragmentManager fm, Context context, int stickerGroup) {
		super(fm);
		this.context = context;
		this.stickerType = stickerGroup;
	}
	
	/**
	 * Set this before pages are created; getItem hands over whatever listener is set at that
	 * moment.
	 */
	public void setSelectListener(StickerPagerFragment.StickerSelectListener pSelectListener){
		selectListener = pSelectListener;
	}

	@Override
	public Fragment getItem(int position) {
		if(titles == null){
			titles = new StickerPagerTitles(context, this.stickerType);
		}
		
		// Overwritten on each call, so release reaches only the most recently created page.
		currentFragment = new StickerPagerFragment();
		currentFragment.setPageInfo(position, this.stickerType);
		currentFragment.setSelectListener(selectListener);
		return currentFragment;
	}

	@Override
	public int getCount() {
		if(titles == null){
			titles = new StickerPagerTitles(context, this.stickerType);
		}
		
		return titles.getCount();
	}

	@Override
    public CharSequence getPageTitle(int position) {
		if(titles == null){
			titles = new StickerPagerTitles(context, this.stickerType);
		}
		
        return titles.getTitle(position);
    }
	
	public void release(){
		if(currentFragment != null){
			currentFragment.release();
		}
	}

}
