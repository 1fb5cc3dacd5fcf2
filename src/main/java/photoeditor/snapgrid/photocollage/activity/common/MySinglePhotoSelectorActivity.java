/*
 * Single-photo picker that opens the square editor as soon as one image is chosen, changed or
 * captured, and that may show one promotional tile in the gallery. Each of the three selection
 * callbacks warns about missing storage when given a null Uri and otherwise calls
 * openSquareEditor, which forwards the image and a sketch flag and closes this screen. The ad
 * logic follows the same steps as the multi-photo picker: a random roll against the gallery rate,
 * a global switch, then round-robin over the shared ad list driven by the persisted "gallery"
 * counter. Analytics sessions are paired across onResume and onPause, and the shared selection is
 * cleared on destroy.
 */
package photoeditor.snapgrid.photocollage.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.picsjoin.recommend.libpicsjoinad.AdClickHandler;
import com.picsjoin.recommend.libpicsjoinad.AdDataManager;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAd;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAdData;
import com.picsjoin.recommend.libpicsjoinad.counter.AdShowCounter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

import org.photoeditor.libadphotoselect.photoselect.ImageMediaItemAd;
import org.photoeditor.libadphotoselect.photoselect.SinglePhotoSelectorActivityNew;
import org.win.lib.sysphotoselector.PhotoSelectorManager;

import photoeditor.snapgrid.photocollage.AdConfig;
import photoeditor.snapgrid.photocollage.EventTracker;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.SquareActivityNew;
import photoeditor.snapgrid.photocollage.application.RateConfigStore;

public class MySinglePhotoSelectorActivity extends SinglePhotoSelectorActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added to the window, so this
        // runs ahead of super.onCreate rather than after it.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call so the analytics session for this screen opens and closes
        // with its visibility.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCameraPathReady(String execute) {

    }

    @Override
    public void onCameraError(String error) {

    }

    @Override
    public void onUriSelected(Uri uri) {
        // A null Uri is reported as missing external storage, and all three selection callbacks
        // share this handling.
        if (uri == null) {
            Toast.makeText(this, R.string.warning_no_sdmemory, Toast.LENGTH_LONG).show();
        } else {
            openSquareEditor(uri);
        }
    }

    @Override
    public void onUriChanged(Uri uri) {
        if (uri == null) {
            Toast.makeText(this, R.string.warning_no_sdmemory, Toast.LENGTH_LONG).show();
        } else {
            openSquareEditor(uri);
        }
    }

    @Override
    public void onUriCaptured(Uri uri) {
        if (uri == null) {
            Toast.makeText(this, R.string.warning_no_sdmemory, Toast.LENGTH_LONG).show();
        } else {
            openSquareEditor(uri);
        }
    }


    /**
     * Builds a fresh Intent instead of reusing the launching one, so only the image Uri, under
     * "SelectPicturePath2", and the jump_to_sketch flag are carried over. The flag defaults to
     * false when absent, and a null Uri makes the call do nothing.
     */
    protected void openSquareEditor(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent(this, SquareActivityNew.class);
            intent.putExtra("SelectPicturePath2", uri);
            if (getIntent() != null) {
                intent.putExtra("jump_to_sketch",
                        getIntent().getBooleanExtra("jump_to_sketch", false));
            }
            startActivity(intent);
            // Finishing removes the picker from the back stack, so backing out of the editor does
            // not return here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the process-wide selection singleton so a later picker starts with nothing
        // selected.
        PhotoSelectorManager.getInstance().clear();
    }

    @Override
    public ImageMediaItemAd loadAd() {
    	Random r = new Random();
        // The roll runs from 0 to 99 and passes when it does not exceed the rate, so a rate of 50
        // passes 51 of the 100 values and a rate of 99 or more always passes.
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
        // With 4 ads and a stored count of 10, index 10 % 4 = 2 is used, and the even count
        // selects ad type 17.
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

        // Incremented once for each call that reaches the list, even if the chosen entry was null,
        // which moves the rotation on for the next load.
        AdShowCounter.getInstance().increaseCount(this, "gallery");
        return imageMediaItemAd;
    }

    @Override
    protected void onAdClicked(Object createKey) {
        // Tile taps arrive with the ad object as the key, and anything that is not a PicsjoinAd is
        // dropped without logging.
        if (createKey != null && createKey instanceof PicsjoinAd) {
            PicsjoinAd picsjoinAd = (PicsjoinAd) createKey;
            AdClickHandler.handleClick(picsjoinAd);
            EventTracker.logEvent(this, "Gallery", "click", "picsjonAd");
            EventTracker.logEvent(this, "Gallery", picsjoinAd.getAdTitle() + "_click", "picsjonAd");
        }
    }

}
