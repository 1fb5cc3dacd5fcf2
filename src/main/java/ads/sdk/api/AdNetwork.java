package ads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One ad network adapter for one placement.
 */
public interface AdNetwork {
    void init(Context context, String appKey, boolean isTestMode);

    void loadAd(Context context, String placementId, AdEventListener listener, boolean isTestMode);

    void showAd(AdEventListener listener);

    ViewGroup getContextView(int position, AdSize2 size, AdEventListener listener);

    boolean isValid();

    void destroyAd();
}
