/*
 * AppLovin interstitial adapter holding one loaded AppLovinAd per instance and sharing it through
 * AppLovinAdCache keyed by zone. loadAd reuses a cached adapter's ad when present, otherwise
 * requests the zone's next ad through ThreadHelper.runOnUiThread and caches this adapter on
 * success. showAd builds a new dialog each time, and the display callback evicts the zone so a
 * later load fetches anew.
 */
package app.ads.applovin;

import android.content.Context;

import ad.admob.AdUtils;
import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdLoadResult;
import ads.sdk.api.ThreadHelper;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd2 extends AppLovinBaseAd {

	private AppLovinAd ad;
    private Context context;
	
	@Override
	protected Object getAd() {
		return ad;
	}

	@Override
	public void destroyAd() {
		// Removes the cache entry first, if it is this adapter, so the zone stops handing out this
		// adapter.
		if (AppLovinAdCache.getInstance().getAd(adZoneId) == this) {
			AppLovinAdCache.getInstance().removeAd(adZoneId);
		}
		if (ad != null) {
			ad = null;
		}
	}

	@Override
	public boolean isValid() {
		// super.isValid always returns true, so any held ad counts as valid with no age limit.
		return ad != null
				&& super.isValid();
	}

	@Override
	public void loadAd(final Context context, final String zoneId,
			final AdEventListener listener, boolean isTestDevice) {
		// These fields are saved before any branch so destroyAd and showAd can use the zone and
		// context later.
		this.listener = listener;
		this.adZoneId = zoneId;
		this.context = context;
		
		Object cachedAd = AppLovinAdCache.getInstance().getAd(zoneId);
		// Copies the ad from the cached adapter and answers at once with true, skipping
		// onAdRequested.
		if (cachedAd != null && cachedAd instanceof AppLovinInterstitialAd2) {
			ad = ((AppLovinInterstitialAd2) cachedAd).ad;
			if (listener != null) {
				listener.onAdLoaded(new AdLoadResult(ad, zoneId, true));
			}
			return;
		}
		
        ThreadHelper.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (listener != null) {
	                listener.onAdRequested(zoneId);
	            }
				
				AppLovinSdk.getInstance(context)
		        .getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
		            @Override
		            public void adReceived(AppLovinAd appLovinAd) {
		            	ad = appLovinAd;
		            	
		            	// adZoneId still holds the zoneId set at the start of this call unless
		            	// another loadAd changed it.
		            	AppLovinAdCache.getInstance().putAd(adZoneId, AppLovinInterstitialAd2.this);
		            	
		            	if (listener != null) {
			                // Here the AppLovinAd itself is passed, while the cached path wraps it
			                // in AdLoadResult.
			                listener.onAdLoaded(ad);
			            }
		            }

		            @Override
		            public void failedToReceiveAd(int errorCode) {
		            	if (listener != null) {
			                listener.onAdError(new AdError2(AdUtils.toErrorCode(errorCode), errorCode + ""));
			            }
		            }
		        });
			}
        });
	}

	@Override
	public void showAd(final AdEventListener listener) {
		// The base showAd does nothing.
		super.showAd(listener);
		
		// initialize dialog
		AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context);
		
		// attach listeners
		dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
			
			@Override
			public void adHidden(AppLovinAd ad) {
				if (listener != null) {
					listener.onAdClosed();
				}
			}
			
			@Override
			public void adDisplayed(AppLovinAd ad) {
				// remove current ad from cache when shown
				AppLovinAdCache.getInstance().removeAd(adZoneId);
				// Both opened and impression are reported from this single display callback.
				if (listener != null) {
					listener.onAdOpened();
					listener.onAdImpression();
				}
			}
		});
		dialog.setAdClickListener(new AppLovinAdClickListener() {
			
			@Override
			public void adClicked(AppLovinAd ad) {
				if (listener != null) {
					listener.onAdClicked();
				}
			}
		});
		// The playback listener is attached with empty callbacks, so playback events are not
		// forwarded.
		dialog.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
			
			@Override
			public void videoPlaybackEnded(AppLovinAd ad, double percentViewed,
					boolean fullyWatched) {}
			
			@Override
			public void videoPlaybackBegan(AppLovinAd ad) {}
		});
		
		// show the dialog
		dialog.showAndRender(ad);
	}
}
