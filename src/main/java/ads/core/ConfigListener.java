package ads.core;

/**
 * Events of one placement requested through AdHelper.requestConfig.
 */
public interface ConfigListener {
    void onAdRequested();

    void onAdLoaded(AdHandle ad);

    void onAdFailed(String message);

    void onAdOpened();

    void onAdShown(AdHandle ad);

    void onAdClicked(AdHandle ad);

    void onAdClosed(AdHandle ad);
}
