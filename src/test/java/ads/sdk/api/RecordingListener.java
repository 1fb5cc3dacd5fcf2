package ads.sdk.api;

import java.util.ArrayList;
import java.util.List;

/** Test listener that writes down the name of each adapter event. */
public class RecordingListener implements AdEventListener {
    public final List<String> events = new ArrayList<>();

    @Override public void onAdRequested(String placementId) { events.add("requested"); }
    @Override public void onAdLoaded(Object ad) { events.add("loaded"); }
    @Override public void onAdError(AdError2 error) { events.add("error"); }
    @Override public void onAdImpression() { events.add("impression"); }
    @Override public void onAdClicked() { events.add("clicked"); }
    @Override public void onAdOpened() { events.add("opened"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void onRewardedVideoCompleted() { events.add("rewarded"); }
    @Override public void onMediaDownloaded(Object ad) { events.add("media"); }
}
