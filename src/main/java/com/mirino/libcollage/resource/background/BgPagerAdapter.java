/*
 * Supplies the pages of one background group to a ViewPager, creating a fresh grid fragment for
 * each page with that page number and the group type. The BackgroundLoader is created lazily by
 * whichever of getItem, getCount or getPageTitle runs first, and it gives the page count and
 * titles.
 */
package com.mirino.libcollage.resource.background;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class BgPagerAdapter extends FragmentStatePagerAdapter {
	protected Context context;
	BackgroundLoader pageSource;
	protected int groupType = 0;
	BackgroundGridFragment.OnBackgroundSelectedListener itemSelectListener;
	/**
	 * The fragment most recently returned by getItem, which need not be the page on screen.
	 */
	BackgroundGridFragment currentFragment;
	public BgPagerAdapter(FragmentManager fm,Context context,int type) {
		super(fm);
		this.context = context;
		this.groupType = type;
	}
	
	/**
	 * Set it before pages are created; getItem hands the current listener to each new fragment,
	 * and fragments already made keep the one they got.
	 */
	public void setItemSelectListener(BackgroundGridFragment.OnBackgroundSelectedListener itemSelectListener) {
		this.itemSelectListener=itemSelectListener;
	}

	@Override
	public Fragment getItem(int position) {
		if(pageSource==null)
		{
			pageSource=new BackgroundLoader(context, groupType);
		}
		
		currentFragment = new BackgroundGridFragment();
		currentFragment.setPageAndCategory(position,
				groupType);
		currentFragment.setListener(itemSelectListener);
		return currentFragment;
	}

	@Override
	public int getCount() {
		if(pageSource==null)
		{
			pageSource=new BackgroundLoader(context, groupType);
		}
		return pageSource.getCategoryCount();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if(pageSource==null)
		{
			pageSource=new BackgroundLoader(context, groupType);
		}
		return pageSource.getLabel(position);
	}
	
	/**
	 * Releases the adapter of the fragment made last; the bar calls this when it replaces this
	 * pager adapter.
	 */
	public void refreshCurrentItem() {
		if(currentFragment!=null)
			currentFragment.releaseAdapter();
	}
}
