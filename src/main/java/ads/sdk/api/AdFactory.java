package ads.sdk.api;

import ads.core.AdHandle;

/**
 * A loaded ad that can be shown.
 */
public interface AdFactory extends AdHandle {
    void showAd();
}
