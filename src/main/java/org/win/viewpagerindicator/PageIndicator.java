package org.win.viewpagerindicator;

import android.support.v4.view.ViewPager;

/** Shows which page of a ViewPager is current. */
public interface PageIndicator {
    void setViewPager(ViewPager viewPager);

    void setCurrentItem(int item);

    void notifyDataSetChanged();
}
