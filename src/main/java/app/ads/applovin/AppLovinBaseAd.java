package app.ads.applovin;

import android.content.Context;
import android.view.ViewGroup;

import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdNetwork;
import ads.sdk.api.AdSize2;

/**
 * Shared defaults for the AppLovin adapters.
 */
public abstract class AppLovinBaseAd implements AdNetwork {

	protected AdEventListener listener;
	protected String adZoneId;
	
	protected abstract Object getAd();
	
	@Override
	public void init(Context context, final String sdkKey,
			boolean hasUserConsent) {
		// skip init the ad network
	}

	/**
	 * Does nothing. Subclasses call it before showing.
	 */
	@Override
	public void showAd(AdEventListener listener) {
		// skip other show ad
	}

	/**
	 * Always true, so a subclass's isValid rests only on its own checks.
	 */
	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public ViewGroup getContextView(int type, AdSize2 adSize,
			AdEventListener listener) {
		// skip get context view the ad network
		return null;
	}
}
