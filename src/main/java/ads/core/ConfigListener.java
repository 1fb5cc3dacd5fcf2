package ads.core;

/**
 * Events of one placement requested through AdHelper.requestConfig.
 */
public interface ConfigListener {
    void onAdRequested();

    void onAdLoaded(AdHandle ad);

    void onAdError(String message);

    void onAdFailed(String message);

    void onAdFailed(AdHandle ad);

    void onAdOpened();

    void onAdImpression();

    void onAdShown(AdHandle ad);

    void onAdClicked();

    void onAdClicked(AdHandle ad);

    void onAdClosed(AdHandle ad);
}
