package ad.tcash;

import android.app.Activity;
import android.content.Context;

import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdLoadResult;
import ads.sdk.api.VideoAdFactory;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import tc.com.tc.TcashSdk;
import tc.com.tc.TcashVideoListener;

public class TcashVideoAd extends TcashBaseAdapter {


    public TcashVideoAd(VideoAdFactory videoAdFactory) {

    }

    @Override
    public void destroyAd() {

    }

    @Override
    public boolean isValid() {
        return TcashSdk.isVideoReady();
    }

    @Override
    public void loadAd(Context context, String placementId, final AdEventListener adEventListener, boolean isDebug) {

        if (context == null || !(context instanceof Activity)) {
            if (null != adEventListener) {
                adEventListener.onAdError(new AdError2("context is null or context not instanceof Activity", "2"));
            }
            return;
        }

        try {
            final String tcashPlacementId = TcashHelper.nextVideoId(context,placementId);
            if (TcashSdk.isVideoReady()) {
                if (null != adEventListener) {
                    adEventListener.onAdLoaded(new AdLoadResult(tcashPlacementId,placementId,true));
                }
                return;
            }

            TcashSdk.loadVideo((Activity) context, tcashPlacementId, new TcashVideoListener() {
                @Override
                public void onAdLoaded() {
                    if (null != adEventListener) {
                        adEventListener.onAdLoaded(new AdLoadResult(tcashPlacementId,placementId,false));
                    }
                }

                @Override
                public void onAdNotLoaded() {
                    if (null != adEventListener) {
                        adEventListener.onAdError(new AdError2("Tcash VideoAd onAdNotLoaded ", "0"));
                    }
                }

                @Override
                public void onAdNotAvailable() {
                    if (null != adEventListener) {
                        adEventListener.onAdError(new AdError2("Tcash VideoAd onAdNotAvailable ", "0"));
                    }
                }

                @Override
                public void onAdDisplayed() {

                    if (null != adEventListener) {
                        adEventListener.onAdImpression();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (null != adEventListener) {
                        adEventListener.onAdClosed();
                    }
                }

                @Override
                public void onAdError(int error) {
                    if (null != adEventListener) {
                        adEventListener.onAdError(new AdError2("Tcash VideoAd onAdError ", error + ""));
                    }
                }
            });

            if (null != adEventListener) {
                adEventListener.onAdRequested(tcashPlacementId);
            }

        } catch (Exception e) {
            if (null != adEventListener) {
                adEventListener.onAdError(new AdError2("Tcash VideoAd Exception ", "3"));
            }
        }

    }

    @Override
    public void showAd(AdEventListener adEventListener) {
        try {
            if (TcashSdk.isVideoReady()) {
                TcashSdk.showVideo();
            } else if (null != adEventListener) {
                adEventListener.onAdError(new AdError2("Tcash VideoAd not ready ", "0"));
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            if (null != adEventListener) {
                adEventListener.onAdError(new AdError2("Tcash VideoAd Exception ", "3"));
            }
        }
    }
}
