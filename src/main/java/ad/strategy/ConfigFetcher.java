package ad.strategy;

import android.content.Context;

import ad.admob.AdMobRewardedAd;
import ad.tcash.TcashInterstitialAd;
import ad.tcash.TcashVideoAd;
import ad.vungle.VungleVideoAd;
import ads.adcolony.AdColonyAdapter;
import ads.core.ConfigListener;
import ads.facebook.FacebookInterstitialAdapter;
import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdNetwork;
import ads.sdk.api.VideoAdFactory;

import app.ads.applovin.AppLovinIncentivizedAd;
import app.ads.applovin.AppLovinInterstitialAd2;

import photoeditor.snapgrid.photocollage.R;

/**
 * Looks up the adapter of a placement in the local setting (R.array.ad_placements), creates and
 * loads it, and hands the loaded ad to the listener as an AdHandle, or the error.
 */
public class ConfigFetcher {

    public void fetch(Context context, String placementId, ConfigListener listener) {
        LoadedAd handle = new LoadedAd(listener);
        AdNetwork adapter = createAdapter(findAdapterName(context, placementId), handle);
        if (adapter == null) {
            listener.onAdFailed("no adapter for placement " + placementId);
            return;
        }
        handle.adapter = adapter;
        adapter.loadAd(context, placementId, handle, false);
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

    static AdNetwork createAdapter(String name, LoadedAd handle) {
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
            case "applovin_incentivized":
                return AppLovinIncentivizedAd.getInstance();
            case "admob_rewarded":
                return AdMobRewardedAd.getInstance();
            case "tcash_interstitial":
                return new TcashInterstitialAd(handle);
            case "tcash_video":
                return new TcashVideoAd(handle);
            case "vungle_video":
                return new VungleVideoAd();
            default:
                return null;
        }
    }

    /**
     * The handle of one loaded adapter; passes the adapter's events on to the listener.
     */
    static class LoadedAd implements VideoAdFactory, AdEventListener {
        private final ConfigListener listener;
        private AdNetwork adapter;
        private boolean loaded;

        LoadedAd(ConfigListener listener) {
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
            listener.onAdFailed(error.getMessage());
        }

        @Override
        public void onAdImpression() {
            listener.onAdShown(this);
        }

        @Override
        public void onAdClicked() {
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
