// Stand-in for the picsjoin cross-promotion ad service class of this name: only the members the app calls; ads come from a local file, nothing is fetched.
package com.picsjoin.recommend.libpicsjoinad.config;

import android.content.Context;

import com.picsjoin.recommend.libpicsjoinad.counter.AdShowCounter;

/**
 * Counts the loads of a place (e.g. "banner"); the count picks which of its ads is shown.
 */
public class AdConfig2 {
    private static final AdConfig2 instance = new AdConfig2();

    public static AdConfig2 getInstance() {
        return instance;
    }

    public void load(Context context, String place) {
        AdShowCounter.getInstance().increaseCount(context, "config_" + place);
    }

    public int getShowCount(Context context, String place) {
        return AdShowCounter.getInstance().getCount(context, "config_" + place);
    }

    public int getBannerIndex(Context context, String place) {
        return getShowCount(context, place);
    }

    public int getIndex(Context context, String place) {
        return getShowCount(context, place);
    }
}
