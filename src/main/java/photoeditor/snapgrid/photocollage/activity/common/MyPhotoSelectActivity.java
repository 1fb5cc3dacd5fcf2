/*
 * Multi-photo picker that hands the chosen images to a collage editor and may add one promotional
 * tile to the gallery grid. onPhotosSelected reuses the launching Intent, so any extras the caller
 * set travel on to the editor along with the new list of URI strings. loadAd first checks a random
 * roll against a configured rate and a global ad switch. It then rotates through the ad list using
 * a persisted show counter stored under the "gallery" key, and onAdClicked handles taps on the
 * tile it built.
 */
package photoeditor.snapgrid.photocollage.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.picsjoin.recommend.libpicsjoinad.AdClickHandler;
import com.picsjoin.recommend.libpicsjoinad.AdDataManager;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAd;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAdData;
import com.picsjoin.recommend.libpicsjoinad.counter.AdShowCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.photoeditor.libadphotoselect.photoselect.ImageMediaItemAd;
import org.photoeditor.libadphotoselect.photoselect.MultiPhotoSelectorActivityNew;
import org.win.lib.sysphotoselector.PhotoSelectorManager;

import photoeditor.snapgrid.photocollage.AdConfig;
import photoeditor.snapgrid.photocollage.EventTracker;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.MainActivity;
import photoeditor.snapgrid.photocollage.activity.free.FreeCollageActivity;
import photoeditor.snapgrid.photocollage.application.RateConfigStore;

public class MyPhotoSelectActivity extends MultiPhotoSelectorActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The remove-all control empties both the strip of selected thumbnails and the shared
        // selection singleton, so the two stay in step. It then resets the label by formatting the
        // same count string with 0.
        findViewById(R.id.ly_removeall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPhotosView.removeAllViews();
                PhotoSelectorManager.getInstance().clear();
                String selectstr = MyPhotoSelectActivity.this.getResources().getString(
                        R.string.photoselector_common_photo_selected_number);
                String title = String.format(selectstr, 0);
                selectedNumberText.setText(title);
            }
        });
    }

    @Override
    public void onPhotosSelected(List<Uri> uriList) {
        dismissProcessDialog();
        ArrayList<String> list = new ArrayList<>();

        // The launching Intent is retargeted rather than rebuilt. A "collage_style" extra equal to
        // "Collage" routes to MainActivity, and anything else, including a missing extra, routes
        // to FreeCollageActivity. This happens before the empty check, so the Intent is altered
        // even when nothing is launched.
        Intent i = getIntent();
        String collage_style = i.getStringExtra("collage_style");
        if ("Collage".equals(collage_style)) {
            i.setClass(MyPhotoSelectActivity.this, MainActivity.class);
        } else {
            i.setClass(MyPhotoSelectActivity.this, FreeCollageActivity.class);
        }

        for (int k = 0; k < uriList.size(); k++) {
            list.add(uriList.get(k).toString());
        }
        //返回时选中图片为空，直接返回
        if (list.size() == 0){
            return;
        }
        i.putStringArrayListExtra("uris", list);
        startActivity(i);
        finish();
    }

    @Override
    public ImageMediaItemAd loadAd() {
        Random r = new Random();
        // nextInt(100) yields 0 to 99, and the ad path continues only when the roll is at most the
        // rate, so a rate of 30 lets 31 of the 100 values through.
        int index = r.nextInt(100);
        int rate = RateConfigStore.getInstance().getGalleryRate(this);
        if (index > rate) {
            return null;
        }
        boolean firsts = AdConfig.isAdEnabled(this);
        if (!firsts) {
            return null;
        }
        ImageMediaItemAd imageMediaItemAd = null;
        int counts = AdShowCounter.getInstance().getCount(this, "gallery");
        //获取小广告
        PicsjoinAdData.PicsjoinAdDataUnit picsjoinAdData = AdDataManager.getInstance().getDataUnit("snapgridgallery");
        if (picsjoinAdData == null) {
            return imageMediaItemAd;
        }
        List<PicsjoinAd> picsjoinAdList = picsjoinAdData.getAdinfo();
        if (picsjoinAdList == null || picsjoinAdList.size() == 0) {
            return null;
        }
        int amount = picsjoinAdList.size();
        // The show counter picks the ad round-robin: with 3 ads and a count of 7, index 7 % 3 = 1
        // is used, and the odd count selects type 18 below.
        int s = counts%amount;
        PicsjoinAd picsjoinAd = picsjoinAdList.get(s);
        if (amount > 0 && picsjoinAd != null) {
            imageMediaItemAd = new ImageMediaItemAd();
            imageMediaItemAd.setAd(picsjoinAd);
            if (counts%2 == 0) {
                imageMediaItemAd.setAdType(17);
            } else {
                imageMediaItemAd.setAdType(18);
            }
            imageMediaItemAd.setData(picsjoinAd.getImageUrl());
            imageMediaItemAd.setBuketDisplayName(picsjoinAd.getAdTitle());
            EventTracker.logEvent(this, "Gallery", "show", "picsjonAd");
            EventTracker.logEvent(this, "Gallery", picsjoinAd.getAdTitle() + "_show", "picsjonAd");
        }
        // The counter advances on every call that gets past the empty-list check, whether or not a
        // tile was built, so the next call moves on to the next ad.
        AdShowCounter.getInstance().increaseCount(this, "gallery");
        return imageMediaItemAd;
    }

    @Override
    protected void onAdClicked(Object createKey) {
        // Only PicsjoinAd keys are acted on, and any other key is ignored. Each click logs a
        // generic event and a second one suffixed with the ad title, matching the pair logged on
        // show.
        if (createKey != null && createKey instanceof PicsjoinAd) {
            PicsjoinAd picsjoinAd = (PicsjoinAd) createKey;
            AdClickHandler.handleClick(picsjoinAd);
            EventTracker.logEvent(this, "Gallery", "click", "picsjonAd");
            EventTracker.logEvent(this, "Gallery", picsjoinAd.getAdTitle() + "_click", "picsjonAd");
        }
    }
}
