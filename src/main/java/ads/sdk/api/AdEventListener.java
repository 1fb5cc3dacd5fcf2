package ads.sdk.api;

/**
 * Receives the events of one ad network adapter: request, load, error, impression, click, close.
 */
public interface AdEventListener {
    void onAdRequested(String placementId);

    /**
     * The adapters pass an AdLoadResult or the network's own ad object.
     */
    void onAdLoaded(Object ad);

    void onAdError(AdError2 error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onRewardedVideoCompleted();

    void onMediaDownloaded(Object ad);
}
