package ads.facebook;

import android.content.Context;
import android.view.ViewGroup;

import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdNetwork;
import ads.sdk.api.AdSize2;

/**
 * Placement id shared by the Facebook adapters, with no-op defaults that subclasses override
 * where their format needs them.
 */
public abstract class FacebookAdapterBase implements AdNetwork {
    protected String adUnitId;

    protected abstract Object getAd();

    @Override
    public void init(Context context, String appId, boolean isTestMode) {
    }

    @Override
    public void showAd(AdEventListener listener) {
    }

    @Override
    public ViewGroup getContextView(int position, AdSize2 size, AdEventListener listener) {
        return null;
    }
}
