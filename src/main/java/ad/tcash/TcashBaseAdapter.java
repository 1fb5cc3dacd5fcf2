package ad.tcash;

import android.content.Context;
import android.view.ViewGroup;

import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdNetwork;
import ads.sdk.api.AdSize2;

/**
 * No-op defaults for the Tcash adapters; each overrides what its format does.
 */
public abstract class TcashBaseAdapter implements AdNetwork {

    @Override
    public void init(Context context, String appKey, boolean isDebug) {
    }

    @Override
    public void loadAd(Context context, String placementId, AdEventListener adEventListener, boolean isDebug) {
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public ViewGroup getContextView(int index, AdSize2 adSize2, AdEventListener adEventListener) {
        return null;
    }
}
