// Stand-in for the picsjoin cross-promotion ad service class of this name: only the members the app calls; ads come from a local file, nothing is fetched.
package com.picsjoin.recommend.libpicsjoinad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAd;

public class AdClickHandler {
    /**
     * Opens the ad's link, started from the running application.
     */
    public static void handleClick(PicsjoinAd ad) {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
        }
    }
}
