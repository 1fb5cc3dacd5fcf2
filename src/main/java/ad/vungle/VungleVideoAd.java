package ad.vungle;

import android.content.Context;
import android.os.Build;

import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Vungle video ad adapter.
 */
public class VungleVideoAd extends VungleBaseAd {
    private AdEventListener adListener;

    private final LoadAdCallback loadCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String id) {
            log("LoadAdCallback - onAdLoad:Placement Reference ID = " + id);
            if (null != adListener) {
                adListener.onAdLoaded(id);
            }
        }

        @Override
        public void onError(String id, Throwable throwable) {
            log("LoadAdCallback - onError:Placement Reference ID = " + id + ",Error = " + throwable.getLocalizedMessage());
            if (null != adListener) {
                try {
                    VungleException vungleException = (VungleException) throwable;
                    adListener.onAdError(new AdError2(vungleException.getLocalizedMessage(), String.valueOf(vungleException.getExceptionCode())));
                } catch (ClassCastException e) {
                    adListener.onAdError(new AdError2("unKnown", "0000"));
                }
            }
            reinitOnError(throwable);
        }
    };

    private final PlayAdCallback playCallback = new PlayAdCallback() {

        @Override
        public void onAdEnd(String id, boolean completedView, boolean didDownload) {
            log("PlayAdCallback - onAdEnd:Placement Reference ID = " + id + ",View Completed = " + completedView + ",Download Clicked = " + didDownload);
            if (null != adListener) {
                if (completedView) adListener.onRewardedVideoCompleted();
                if (didDownload) adListener.onAdClicked();
                adListener.onAdClosed();
            }
        }

        @Override
        public void onAdStart(String id) {
            log("PlayAdCallback - onAdStart:Placement Reference ID = " + id);
            if (null != adListener) {
                adListener.onAdImpression();
            }
        }

        @Override
        public void onError(String id, Throwable throwable) {
            log("PlayAdCallback - onError:Placement Reference ID = " + id + ",Error = " + throwable.getLocalizedMessage());
            if (null != adListener) {
                adListener.onAdClosed();
            }
            reinitOnError(throwable);
        }
    };

    private void reinitOnError(Throwable throwable) {
        try {
            VungleException vungleException = (VungleException) throwable;
            if (vungleException.getExceptionCode() == 9) {
                // error code 9: reinitialize the SDK
                VungleManager.getInstance().reinitialize();
                return;
            }
        } catch (ClassCastException e) {
            if (debugEnabled)
                ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void loadAd(Context context, String placementId, AdEventListener adListener, boolean isDebug) {
        super.loadAd(context, placementId, adListener, isDebug);
        this.adListener = adListener;
        if (Build.VERSION.SDK_INT < 24) {
            log("less than android version 7");
            if (null != adListener) {
                adListener.onAdError(new AdError2("less than version 7, no use", "-0001"));
            }
            return;
        }

        if (Vungle.isInitialized()) {
            if (!Vungle.canPlayAd(this.placementId)) {
                log("ad load success for network");
                if (null != adListener) {
                    adListener.onAdRequested(this.placementId);
                }
                Vungle.loadAd(placementId, loadCallback); // load ad.
            } else {
                log("ad load success for cache");
                if (null != adListener) {
                    adListener.onAdLoaded(this.placementId);
                }
            }
        } else {
            if (null != adListener) {
                adListener.onAdError(new AdError2("vungle is not init", "-0001"));
            }
            log("vungle has not been initialized." + "Now reinitialize it");
            VungleManager.getInstance().reinitialize();
        }
    }

    @Override
    public void showAd(AdEventListener adListener) {
        //check before showing if vungle is initialized properly
        log("ad prepare to show");
        boolean isInited = Vungle.isInitialized();
        boolean isCanPlayAd = Vungle.canPlayAd(this.placementId);
        if (isInited && isCanPlayAd) {
            this.adListener = adListener;
            AdConfig adConfig = new AdConfig();
            adConfig.setMuted(false);
            adConfig.setAutoRotate(false);
            Vungle.playAd(placementId, adConfig, playCallback);
        } else {
            log("ad show failure,isInited = " + isInited + ",isCanPlayAd = " + isCanPlayAd);
            if (null != adListener) {
                adListener.onAdClosed();
            }
        }
    }

    @Override
    public void destroyAd() {
        this.placementId = null;
        this.adListener = null;
    }

    @Override
    public boolean isValid() {
        return this.placementId != null && Vungle.isInitialized() && Vungle.canPlayAd(placementId);
    }
}
