/*
 * Shared base for AdMob adapters that tracks load age and drops a shown ad's zone from AdCache.
 */
package ad.admob;

import android.content.Context;
import android.view.ViewGroup;

import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdNetwork;
import ads.sdk.api.AdSize2;

public abstract class AdAdapter implements AdNetwork {

	protected String adZoneId;
	protected long lastLoadTime;

	protected abstract Object getAd();

	@Override
	public void init(Context context, final String appKey,
			boolean hasUserConsent) {
		// skip init the ad network
	}

	@Override
	public ViewGroup getContextView(int type, AdSize2 adSize,
			AdEventListener listener) {
		// skip get context view the ad network
		return null;
	}

	@Override
	public boolean isValid() {
		// Passes only when the elapsed ms since recordLoadTime is in [0, 3,600,000): 30 minutes
		// gives 1,800,000 and passes, while a lastLoadTime never set stays 0 and fails.
		return System.currentTimeMillis() - lastLoadTime >= 0
				&& System.currentTimeMillis() - lastLoadTime < 60 * 60 * 1000;
	}

	@Override
	public void showAd(AdEventListener listener) {
		AdCache.getInstance().removeAd(adZoneId);
	}
	
	protected void recordLoadTime() {
		lastLoadTime = System.currentTimeMillis();
	}
}
