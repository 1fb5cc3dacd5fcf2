/*
 * Common base for the network adapters. It holds the listener and placement id that each
 * subclass's loadAd sets and its callbacks read, and it gives do-nothing defaults for init, showAd
 * and getContextView.
 */
package ads.adcolony;

import android.content.Context;
import android.view.ViewGroup;

import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdNetwork;
import ads.sdk.api.AdSize2;

public abstract class AdapterBase implements AdNetwork {
    protected AdEventListener listener;
    protected String adUnitId;

    protected abstract Object getAd();

    @Override
    public void init(Context context, String appId, boolean isTestMode) {
    }

    @Override
    public void showAd(AdEventListener listener) {
    }

    @Override
    public ViewGroup getContextView(int sizeId, AdSize2 size, AdEventListener listener) {
        // Only adapters that build their own view override this, as the native banner does; the
        // others return null.
        return null;
    }
}
