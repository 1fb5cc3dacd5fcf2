package ad.tcash;

import android.app.Activity;
import android.content.Context;

import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdFactory;
import ads.sdk.api.AdLoadResult;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import tc.com.tc.TcashInterstitialListener;
import tc.com.tc.TcashSdk;

public class TcashInterstitialAd extends TcashBaseAdapter {


    public TcashInterstitialAd(AdFactory adFactory) {

    }

    @Override
    public boolean isValid() {
        return TcashSdk.isInterstitialReady();
    }

    @Override
    public void destroyAd() {

    }

    @Override
    public void loadAd(Context context, final String placementId, final AdEventListener adEventListener, boolean isDebug) {

        if (context == null || !(context instanceof Activity)) {
            if (null != adEventListener) {
                adEventListener.onAdError(new AdError2("context is null or context not instanceof Activity", "2"));
            }
            return;
        }


        try {
            final String tcashPlacementId = TcashHelper.nextInterstitialId(context,placementId);
            if (TcashSdk.isInterstitialReady()) {
                if (null != adEventListener) {
                    adEventListener.onAdLoaded(new AdLoadResult(tcashPlacementId,placementId, true));
                }
                return;
            }

            TcashSdk.loadInterstitial((Activity) context, tcashPlacementId, new TcashInterstitialListener() {


                @Override
                public void onAdLoaded() {
                    if (null != adEventListener) {
                        adEventListener.onAdLoaded(new AdLoadResult(tcashPlacementId,placementId, false));
                    }
                }

                @Override
                public void onAdNotLoaded() {
                    if (null != adEventListener) {
                        adEventListener.onAdError(new AdError2("Tcash InterstitialAd onAdNotLoaded ", "0"));
                    }
                }

                @Override
                public void onAdNotAvailable() {
                    if (null != adEventListener) {
                        adEventListener.onAdError(new AdError2("Tcash InterstitialAd onAdNotAvailable ", "0"));
                    }
                }

                @Override
                public void onAdDisplayed() {

                    if (null != adEventListener) {
                        adEventListener.onAdImpression();
                    }
                }

                @Override
                public void onAdError(int error) {
                    if (null != adEventListener) {
                        adEventListener.onAdError(new AdError2("Tcash InterstitialAd onAdError ", error + ""));
                    }
                }
            });

            if (null != adEventListener) {
                adEventListener.onAdRequested(tcashPlacementId);
            }
        } catch (Exception e) {
            if (null != adEventListener) {
                adEventListener.onAdError(new AdError2("Tcash InterstitialAd Exception ", "3"));
            }
        }

    }

    @Override
    public void showAd(AdEventListener adEventListener) {

        try {
            if (TcashSdk.isInterstitialReady()) {
                TcashSdk.showInterstitial();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
