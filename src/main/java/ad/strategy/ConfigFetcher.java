package ad.strategy;

import android.content.Context;

import ads.adcolony.AdColonyAdapter;
import ads.core.AdHandle;
import ads.core.ConfigListener;
import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdFactory;
import ads.facebook.FacebookInterstitialAdapter;
import ads.sdk.api.AdNetwork;

import app.ads.applovin.AppLovinInterstitialAd2;

import photoeditor.snapgrid.photocollage.R;

/**
 * Looks up the adapter of a placement in the local setting (R.array.ad_placements), creates and
 * loads it, and hands the loaded ad to the listener as an AdHandle, or the error.
 */
public class ConfigFetcher {

    public void fetch(Context context, String placementId, ConfigListener listener) {
        AdNetwork adapter = createAdapter(findAdapterName(context, placementId));
        if (adapter == null) {
            listener.onAdError("no adapter for placement " + placementId);
            listener.onAdFailed("no adapter for placement " + placementId);
            listener.onAdFailed((AdHandle) null);
            return;
        }
        adapter.loadAd(context, placementId, new LoadedAd(adapter, listener), false);
    }

    static String findAdapterName(Context context, String placementId) {
        for (String entry : context.getResources().getStringArray(R.array.ad_placements)) {
            int colon = entry.lastIndexOf(':');
            if (entry.substring(0, colon).equals(placementId)) {
                return entry.substring(colon + 1);
            }
        }
        return null;
    }

    static AdNetwork createAdapter(String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case "facebook_interstitial":
                return new FacebookInterstitialAdapter();
            case "adcolony":
                return new AdColonyAdapter();
            case "applovin_interstitial":
                return new AppLovinInterstitialAd2();
            default:
                return null;
        }
    }

    /**
     * The handle of one loaded adapter; passes the adapter's events on to the listener.
     */
    static class LoadedAd implements AdFactory, AdEventListener {
        private final AdNetwork adapter;
        private final ConfigListener listener;
        private boolean loaded;

        LoadedAd(AdNetwork adapter, ConfigListener listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void showAd() {
            adapter.showAd(this);
        }

        @Override
        public void onAdRequested(String placementId) {
            listener.onAdRequested();
        }

        @Override
        public void onAdLoaded(Object ad) {
            if (!loaded) {
                loaded = true;
                listener.onAdLoaded(this);
            }
        }

        @Override
        public void onAdError(AdError2 error) {
            listener.onAdError(error.getMessage());
            listener.onAdFailed(error.getMessage());
            listener.onAdFailed(this);
        }

        @Override
        public void onAdImpression() {
            listener.onAdImpression();
            listener.onAdShown(this);
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked();
            listener.onAdClicked(this);
        }

        @Override
        public void onAdOpened() {
            listener.onAdOpened();
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed(this);
        }

        @Override
        public void onRewardedVideoCompleted() {
        }

        @Override
        public void onMediaDownloaded(Object ad) {
        }
    }
}
