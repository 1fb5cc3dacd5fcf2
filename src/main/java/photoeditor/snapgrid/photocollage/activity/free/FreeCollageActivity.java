/*
 * Hosts the free collage editor and adds saving, sharing and ad handling on top of the inherited
 * editor. shareBitmap hands the finished bitmap to applyBitmaps, which writes it as a JPEG to the
 * app's pictures folder. When the save completes, refreshCanvasBackground opens the share screen
 * with the saved Uri and then shows the share ad if one has loaded. onCreate starts three
 * independent ad setups: a banner that may be shown from the recommendation data, an interstitial
 * kept for leaving the editor, and a share ad kept for after saving. The ad listeners only record
 * a loaded handle in fields that showExitDialog and the post-save step read later.
 */
package photoeditor.snapgrid.photocollage.activity.free;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import ads.core.AdHandle;
import ads.core.AdHelper;
import ads.core.AdLoadListener;

import com.bumptech.glide.Glide;
import com.picsjoin.recommend.libpicsjoinad.AdClickHandler;
import com.picsjoin.recommend.libpicsjoinad.AdDataManager;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAd;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAdData;
import com.picsjoin.recommend.libpicsjoinad.config.AdConfig2;

import java.util.List;
import java.util.Random;

import org.win.lib.bitmap.output.save.FileSaver;
import org.win.lib.bitmap.output.save.SaveCallback;
import org.win.lib.bitmap.output.save.SaveLocation;

import photoeditor.snapgrid.photocollage.ActivityInitHelper;
import photoeditor.snapgrid.photocollage.CollageUtils;
import photoeditor.snapgrid.photocollage.EventTracker;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.ShareActivityNew;
import photoeditor.snapgrid.photocollage.ad.AdPopControl;
import photoeditor.snapgrid.photocollage.application.RateConfigStore;

public class FreeCollageActivity extends MakerTemplateFreeCollageActivity {
    /**
     * Set by shareBitmap and recycled after a successful save; onDestroy tries again, which is
     * harmless because recycleBitmap skips null or already recycled bitmaps.
     */
    Bitmap sourceBitmap;
    /**
     * Uri of the last saved image; it is set only in the save callback and is what the share
     * screen receives.
     */
    private Uri resultUri;
    /**
     * Cleared when a save starts and set once that save reports its Uri.
     */
    private boolean uriReady = false;

    private LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        initBorderManager();
        initBackgroundList();
        initViews();
    }

    @Override
    protected void showExitDialog() {
        // Leaving the editor goes through refreshBlurPreview, which either shows the exit
        // interstitial or exits; no dialog is shown here.
        refreshBlurPreview();
    }

    @Override
    public void shareBitmap(Bitmap bitmap) {
        // save the result, then open the share screen
        sourceBitmap = bitmap;
        applyBitmaps();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void applyBitmaps() {
        // Reset before the asynchronous save so that uriReady is true only after this save has
        // reported back.
        uriReady = false;
        FileSaver.saveBitmap(this, sourceBitmap, SaveLocation.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG, new SaveCallback() {
            @Override
            public void onSaveFailed(Exception exception) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
                // On failure only a toast appears: the share screen is not opened, and
                // sourceBitmap stays unrecycled until onDestroy.
                Toast.makeText(FreeCollageActivity.this, "Save failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSaveDone(String str, android.net.Uri uri) {
                resultUri = uri;
                uriReady = true;

                // The bitmap is recycled only after the save reports success, and only then does
                // the share step run.
                recycleBitmap(sourceBitmap);
                refreshCanvasBackground();
            }
        });
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }

    /**
     * Does nothing for a null Uri; otherwise it passes the Uri as the string extra "uri" and
     * starts the share screen for a result with request code 272.
     */
    private void openShareScreen(android.net.Uri uri) {
        if (uri != null) {
            Intent shareIntent = new Intent(this, ShareActivityNew.class);
            shareIntent.putExtra("uri", uri.toString());
            startActivityForResult(shareIntent, 272);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a successful save the bitmap is already recycled, and recycleBitmap then returns
        // without doing anything.
        recycleBitmap(sourceBitmap);
    }

    /**
     * Sets up the banner by picking one ad from the recommendation data and loading its image with
     * Glide. It returns early when the random gate fails, when ads are disabled, when there is no
     * ad unit, or when the ad list is empty; in each of these cases the banner container is left
     * as laid out.
     */
    void initBorderManager() {
        int rand = new Random().nextInt(100);
        int rate = RateConfigStore.getInstance().getBannerRate(this);
        // rand runs from 0 to 99, and the banner goes ahead only when rand <= rate. With a rate of
        // 30, 31 of the 100 values pass, and a rate of 99 or more always passes.
        if (rand > rate) {
            return;
        }

        if (!ActivityInitHelper.isAdEnabled(this)) {
            return;
        }

        adContainer = findViewById(R.id.ad_banner);
        int index = AdConfig2.getInstance().getBannerIndex(this, "banner");
        PicsjoinAdData.PicsjoinAdDataUnit adUnit = AdDataManager.getInstance().getAdUnit("snapgridbanner");
        if (adUnit == null) {
            return;
        }
        List<PicsjoinAd> ads = adUnit.getAdinfo();
        if (ads == null || ads.size() == 0) {
            return;
        }
        // Wraps the configured index into the list: an index of 7 with 3 ads selects ads.get(1).
        index = index % ads.size();
        PicsjoinAd picsjoinAd = ads.get(index);

        String url = picsjoinAd.getBannerImageUrl();
        ImageView imageView = new ImageView(this);
        // Clears any earlier child so that repeated calls leave a single banner image.
        adContainer.removeAllViews();
        adContainer.addView(imageView);
        adContainer.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).into(imageView);

        // Show events are logged once per setup; the click listener below logs its events on every
        // tap.
        EventTracker.logEvent(this, "Banner", "show", "picsjonAd");
        EventTracker.logEvent(this, "Banner", picsjoinAd.getAdTitle() + "_show", "picsjonAd");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picsjoinAd != null && picsjoinAd instanceof PicsjoinAd) {
                    AdClickHandler.handleClick(picsjoinAd);
                    EventTracker.logEvent(FreeCollageActivity.this, "Banner", "click", "picsjonAd");
                    EventTracker.logEvent(FreeCollageActivity.this, "Banner", picsjoinAd.getAdTitle() + "_click", "picsjonAd");
                }
            }
        });
    }

    private boolean interstitialLoaded = false;
    private AdHandle interstitialAd;

    /**
     * Requests the save interstitial and records only a successful load; refreshBlurPreview later
     * shows that handle on exit. Failures, closes and clicks are ignored.
     */
    protected void initBackgroundList() {
        AdHelper.requestConfig(this, AdPopControl.saveAdUnitId, new AdLoadListener() {
            @Override
            public void onAdLoaded(AdHandle adHandle) {
                interstitialLoaded = true;
                interstitialAd = adHandle;
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdClosed(AdHandle adHandle) {
            }

            @Override
            public void onAdClicked(AdHandle adHandle) {
            }

            @Override
            public void onAdShown(AdHandle adHandle) {
            }
        });
    }

    private void refreshBlurPreview() {
        // With a loaded interstitial, leaving shows the ad and finishes at once. Otherwise
        // CollageUtils.exitApp handles the exit.
        if (interstitialLoaded && interstitialAd != null) {
            AdHelper.showAd2(interstitialAd);
            finish();
            return;
        }

        CollageUtils.exitApp(this);
    }

    private boolean shareAdLoaded = false;
    private AdHandle shareAd;

    /**
     * Requests the share ad. onAdClosed clears the loaded flag, and refreshCanvasBackground also
     * clears it after showing the ad, so a handle is not shown again until a new load reports in.
     */
    public void initViews() {
        AdHelper.requestConfig(this, AdPopControl.shareAdUnitId, new AdLoadListener() {
            @Override
            public void onAdLoaded(AdHandle adHandle) {
                shareAdLoaded = true;
                shareAd = adHandle;
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdClosed(AdHandle adHandle) {
                shareAdLoaded = false;
            }

            @Override
            public void onAdClicked(AdHandle adHandle) {
            }

            @Override
            public void onAdShown(AdHandle adHandle) {
            }
        });
    }

    private void refreshCanvasBackground() {
        // The share screen is started first. With a null Uri nothing opens, but the ad is still
        // shown if it has loaded.
        openShareScreen(resultUri);
        if (shareAdLoaded && shareAd != null) {
            AdHelper.showAd2(shareAd);
            shareAdLoaded = false;
        }
    }
}
