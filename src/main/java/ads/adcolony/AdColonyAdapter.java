/*
 * Wraps an AdColony interstitial behind the shared adapter interface. loadAd first asks
 * AdColonyCache for an interstitial already held for the placement. If it finds one, it reports
 * that ad as loaded without a network request. Otherwise it requests a new ad, and the fill
 * callback stores it and puts this adapter into the cache. onOpened and destroyAd both drop the
 * cache entry. The SDK callbacks read the inherited listener field when they fire, not the
 * argument passed to loadAd.
 */
package ads.adcolony;

import android.content.Context;
import android.text.TextUtils;

import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdLoadResult;
import ads.sdk.api.ThreadHelper;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

public class AdColonyAdapter extends AdapterBase {
    private AdColonyInterstitial ad;
    private Context context;

    @Override
    public void destroyAd() {
        // The cache entry goes first so a later loadAd cannot pick up the ad being destroyed.
        // Clearing the field afterwards makes isValid false and turns showAd into a no-op.
        AdColonyCache.getInstance().remove(this.adUnitId);
        if (this.ad != null) {
            this.ad.destroy();
        }
        this.ad = null;
    }

    @Override
    protected Object getAd() {
        return this.ad;
    }

    @Override
    public boolean isValid() {
        // Valid only with a non-empty placement id and an interstitial that has not expired; a
        // destroyed adapter fails on the null ad.
        return !TextUtils.isEmpty(this.adUnitId) && this.ad != null && !this.ad.isExpired();
    }

    @Override
    public void loadAd(Context context, String placementId, AdEventListener listener, boolean isTestMode) {
        this.listener = listener;
        this.adUnitId = placementId;
        this.context = context;
        Object ad = AdColonyCache.getInstance().get(placementId, listener);
        // A cache hit is reported with an AdLoadResult whose flag is true, while a fresh fill
        // reports the raw interstitial, so onAdLoaded receives two argument shapes.
        if (ad != null && (ad instanceof AdColonyInterstitial)) {
            this.ad = (AdColonyInterstitial) ad;
            if (listener != null) {
                listener.onAdLoaded(new AdLoadResult(ad, this.adUnitId, true));
            }
            return;
        }
        AdColonyInterstitialListener adListener = new AdColonyInterstitialListener() {
            @Override
            public void onClicked(AdColonyInterstitial interstitial) {
                if (AdColonyAdapter.this.listener != null) {
                    AdColonyAdapter.this.listener.onAdClicked();
                }
            }

            @Override
            public void onClosed(AdColonyInterstitial interstitial) {
                if (AdColonyAdapter.this.listener != null) {
                    AdColonyAdapter.this.listener.onAdClosed();
                }
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
            }

            @Override
            public void onIAPEvent(AdColonyInterstitial interstitial, String productId, int engagementType) {
            }

            @Override
            public void onLeftApplication(AdColonyInterstitial interstitial) {
            }

            @Override
            public void onOpened(AdColonyInterstitial interstitial) {
                // Once opened, the ad is removed from the cache so another loadAd for the same
                // placement cannot reuse it.
                AdColonyCache.getInstance().remove(AdColonyAdapter.this.adUnitId);
                if (AdColonyAdapter.this.listener != null) {
                    AdColonyAdapter.this.listener.onAdImpression();
                }
            }

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                AdColonyAdapter.this.ad = ad;
                AdColonyCache.getInstance().put(AdColonyAdapter.this.adUnitId, AdColonyAdapter.this);
                if (AdColonyAdapter.this.listener != null) {
                    AdColonyAdapter.this.listener.onAdLoaded(AdColonyAdapter.this.ad);
                }
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                if (AdColonyAdapter.this.listener != null) {
                    // A no-fill carries the fixed message "RequestNotFilled" and code "0", because
                    // this callback gives only the zone.
                    AdColonyAdapter.this.listener.onAdError(new AdError2("RequestNotFilled", "0"));
                }
            }
        };
        if (listener != null) {
            listener.onAdRequested(this.adUnitId);
        }
        AdColony.requestInterstitial(this.adUnitId, adListener);
    }

    @Override
    public void showAd(AdEventListener listener) {
        super.showAd(listener);
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Expiry is checked again inside the posted task because the ad can expire between
                // the showAd call and the moment the UI thread runs it.
                if (AdColonyAdapter.this.ad != null && !AdColonyAdapter.this.ad.isExpired()) {
                    AdColonyAdapter.this.ad.show();
                }
            }
        });
    }
}
