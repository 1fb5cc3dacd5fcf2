/*
 * Loads and shows Facebook interstitials for a placement. loadAd posts its work to the UI thread.
 * There it reuses any cached InterstitialAd or builds a new one; on success the callback stores
 * the ad and caches this adapter. Display and dismissal map to onAdOpened and onAdClosed, and the
 * first impression removes the cache entry. showAd presents the ad only while it is loaded and not
 * invalidated. destroyAd drops the cache entry and tears the ad down on the UI thread.
 */
package ads.facebook;

import android.content.Context;

import ads.adcolony.AdColonyCache;
import ads.adcolony.AdapterBase;
import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdLoadResult;
import ads.sdk.api.ThreadHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.settings.AdInternalSettings;

public class FacebookInterstitialAdapter extends AdapterBase {
    private InterstitialAd interstitialAd;

    @Override
    protected Object getAd() {
        return this.interstitialAd;
    }

    @Override
    public void destroyAd() {
        AdColonyCache.getInstance().remove(this.adUnitId);
        if (this.interstitialAd != null) {
            // Cleanup is posted, so it reads the interstitialAd field when the UI thread runs it,
            // not when destroyAd was called.
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.setAdListener(null);
                    interstitialAd.destroy();
                }
            });
        }
    }

    @Override
    public boolean isValid() {
        // Requires a loaded, non-invalidated ad; showAd checks the same three conditions before
        // presenting.
        return this.interstitialAd != null && this.interstitialAd.isAdLoaded() && !this.interstitialAd.isAdInvalidated();
    }

    @Override
    public void loadAd(final Context context, final String placementId, AdEventListener adListener, final boolean isTestMode) {
        // The callbacks below read the listener field, which AdColonyCache.get points at the
        // screen that takes this ad from the cache.
        this.listener = adListener;
        this.adUnitId = placementId;
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object ad = AdColonyCache.getInstance().get(placementId, listener);
                // A cached interstitial is reused with no check on its state. Both return paths
                // end the task whether or not a listener exists.
                if (ad != null && (ad instanceof InterstitialAd)) {
                    FacebookInterstitialAdapter.this.interstitialAd = (InterstitialAd) ad;
                    if (listener != null) {
                        listener.onAdLoaded(new AdLoadResult(ad, placementId, true));
                        return;
                    }
                    return;
                }
                // Global SDK test mode is turned on here and never turned back off in this
                // adapter.
                if (isTestMode) {
                    AdInternalSettings.setTestMode(true);
                }
                final InterstitialAd interstial = new InterstitialAd(context, placementId);
                interstial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (ad instanceof InterstitialAd) {
                            FacebookInterstitialAdapter.this.interstitialAd = (InterstitialAd) ad;
                        }
                        AdColonyCache.getInstance().put(FacebookInterstitialAdapter.this.adUnitId, FacebookInterstitialAdapter.this);
                        if (listener != null) {
                            listener.onAdLoaded(ad);
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        if (listener != null) {
                            listener.onAdError(new AdError2(error.getErrorMessage(), error.getErrorCode() + ""));
                        }
                        // The failed interstitial is detached and destroyed. The field is
                        // untouched, so it may still hold an earlier ad.
                        interstial.setAdListener(null);
                        interstial.destroy();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Display is reported as onAdOpened. The impression arrives separately
                        // through onLoggingImpression.
                        if (listener != null) {
                            listener.onAdOpened();
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // The cache entry goes at the first impression, so a shown interstitial is
                        // not handed to another loadAd.
                        AdColonyCache.getInstance().remove(FacebookInterstitialAdapter.this.adUnitId);
                        if (listener != null) {
                            listener.onAdImpression();
                        }
                    }
                });
                if (listener != null) {
                    listener.onAdRequested(placementId);
                }
                interstial.loadAd();
            }
        });
    }

    @Override
    public void showAd(AdEventListener listener) {
        super.showAd(listener);
        // Runs on the calling thread, unlike load and destroy, which are posted to the UI thread.
        // An ad that is missing, not loaded or invalidated is skipped without any callback.
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded() && !this.interstitialAd.isAdInvalidated()) {
            this.interstitialAd.show();
        }
    }
}
