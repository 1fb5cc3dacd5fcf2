// Stand-in for the picsjoin cross-promotion ad service class of this name: only the members the app calls; ads come from a local file, nothing is fetched.
package com.picsjoin.recommend.libpicsjoinad.counter;

import android.content.Context;

/**
 * How often the ads of a place were shown, kept in the app's preferences.
 */
public class AdShowCounter {
    private static final AdShowCounter instance = new AdShowCounter();

    public static AdShowCounter getInstance() {
        return instance;
    }

    public int getCount(Context context, String place) {
        return context.getSharedPreferences("picsjoin_ad_counter", Context.MODE_PRIVATE).getInt(place, 0);
    }

    public void increaseCount(Context context, String place) {
        context.getSharedPreferences("picsjoin_ad_counter", Context.MODE_PRIVATE).edit().putInt(place, getCount(context, place) + 1).commit();
    }
}
