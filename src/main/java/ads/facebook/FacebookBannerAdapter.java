/*
 * Loads Facebook banner views for a placement at the size given to the constructor. All loading
 * work is posted to the UI thread. A cached AdView is reused only when it has no parent; otherwise
 * a new view is created and loaded, and its load callback stores it and puts this adapter in the
 * cache. The impression callback removes the cache entry, and destroyAd removes it as well before
 * tearing the view down on the UI thread.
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
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;

public class FacebookBannerAdapter extends AdapterBase {
    private AdView adView;
    private AdSize adSize;

    public FacebookBannerAdapter(AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    protected Object getAd() {
        return this.adView;
    }

    @Override
    public void destroyAd() {
        AdColonyCache.getInstance().remove(this.adUnitId);
        // The cache entry is dropped at once. Listener removal and destroy run later on the UI
        // thread and act on whatever the adView field holds at that moment.
        if (this.adView != null) {
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setAdListener(null);
                    adView.destroy();
                }
            });
        }
    }

    @Override
    public boolean isValid() {
        return this.adView != null && !this.adView.isAdInvalidated();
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
                // A cached view that still has a parent is attached elsewhere, so it is not
                // reported as loaded. The field already points at it, and the new load that
                // follows replaces the field once it succeeds.
                if (ad != null && (ad instanceof AdView)) {
                    FacebookBannerAdapter.this.adView = (AdView) ad;
                    if (FacebookBannerAdapter.this.adView.getParent() == null) {
                        if (listener != null) {
                            listener.onAdLoaded(new AdLoadResult(ad, placementId, true));
                        }
                        return;
                    }
                }
                // Test mode is switched on through a global SDK setting and never switched off
                // here, so it stays on for later loads in the process.
                if (isTestMode) {
                    AdInternalSettings.setTestMode(true);
                }
                final AdView adView = new AdView(context, placementId, FacebookBannerAdapter.this.adSize);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (ad instanceof AdView) {
                            FacebookBannerAdapter.this.adView = (AdView) ad;
                        }
                        AdColonyCache.getInstance().put(FacebookBannerAdapter.this.adUnitId, FacebookBannerAdapter.this);
                        if (listener != null) {
                            listener.onAdLoaded(ad);
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        if (listener != null) {
                            listener.onAdError(new AdError2(error.getErrorMessage(), error.getErrorCode() + ""));
                        }
                        // A failed view is released straight away. The adView field is not
                        // cleared, so it may still hold a cached or earlier ad.
                        adView.setAdListener(null);
                        adView.destroy();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Removing the entry at the first impression keeps the banner now on
                        // screen from being returned by a later cache lookup.
                        AdColonyCache.getInstance().remove(FacebookBannerAdapter.this.adUnitId);
                        if (listener != null) {
                            listener.onAdImpression();
                        }
                    }
                });
                if (listener != null) {
                    listener.onAdRequested(placementId);
                }
                adView.loadAd();
            }
        });
    }
}
