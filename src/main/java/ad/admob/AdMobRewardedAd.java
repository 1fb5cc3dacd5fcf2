/*
 * Singleton AdMob rewarded-video adapter that queues every loadAd caller while one request is in
 * flight and answers them all from a single load callback. A state field moves through loading,
 * loaded or failed, shown and closed, and isValid combines it with the one-hour age check. showAd
 * stores its listener in a field that the SDK callbacks use for reward, click, impression and
 * close events, while load results go only to the queued listeners. SDK calls are posted through
 * ThreadHelper.
 */
package ad.admob;

import android.content.Context;

import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdLoadResult;
import ads.sdk.api.ThreadHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.ListIterator;

public class AdMobRewardedAd extends AdAdapter {

	private static volatile AdMobRewardedAd instance;

	public static AdMobRewardedAd getInstance() {
		if (instance == null) {
			synchronized (AdMobRewardedAd.class) {
				if (instance == null) {
					instance = new AdMobRewardedAd();
				}
			}
		}
		return instance;
	}

	private RewardedVideoAd rewardedVideoAd;
	private Context context;
	private String adUnitId;
	private AdEventListener listener;

	private final int stateLoading = 1;
	private final int stateLoaded = 2;
	private final int stateFailed = 3;
	private final int stateShown = 5;
	private final int stateClosed = 7;
	private int state;
	
	/**
	 * Listeners are appended and removed once notified. The iterator's cursor marks which ones were
	 * already notified, so one load's result is not replayed to them.
	 */
	private ArrayList<AdEventListener> pendingListeners;
	private ListIterator<AdEventListener> pendingIterator;
	
	@Override
	protected Object getAd() {
		return rewardedVideoAd;
	}

	@Override
	public void destroyAd() {
		// Teardown runs through ThreadHelper. The rewardedVideoAd reference is left as it is; state
		// is reset so the next loadAd sends a new request.
		if (rewardedVideoAd != null) {
			ThreadHelper.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					rewardedVideoAd.setRewardedVideoAdListener(null);
					rewardedVideoAd.destroy(context);
					state = stateFailed;
					listener = null;
					pendingListeners = null;
					pendingIterator = null;
				}
			});
		}
	}

	@Override
	public boolean isValid() {
		return rewardedVideoAd != null 
				&& (state == stateLoaded || state == stateShown)
				&& super.isValid();
	}

	@Override
	public void loadAd(Context context, String adUnitId, AdEventListener listener,
			boolean isTestDevice) {
		this.context = context;
		// A still-valid ad answers the caller at once with true and the last requested unit id,
		// without queuing it or sending onAdRequested.
		if (isValid() && (state == stateLoaded || state == stateShown)) {
			if (listener != null) {
				listener.onAdLoaded(new AdLoadResult(rewardedVideoAd, this.adUnitId, true));
			}
			return;
		}
		
		if (pendingListeners == null) {
			pendingListeners = new ArrayList<AdEventListener>();
		}
		if (pendingIterator == null) {
			pendingIterator = pendingListeners.listIterator();
		}
		
		// add inserts at the cursor and previous steps back over it, so the cursor sits before the
		// newest entry: adding A then B leaves [B, A] with both still ahead to be notified.
		pendingIterator.add(listener);
		if (pendingIterator.hasPrevious()) {
			pendingIterator.previous();
		}
		
		// A request is already running; this caller is only queued and is served by that request's
		// callback.
		if (state == stateLoading) {
			return;
		}
		
		AdRequest.Builder builder = new AdRequest.Builder();
		if (isTestDevice) {
			builder.addTestDevice(AdUtils.getTestDeviceId(context));
		}
		
		// Set before the request goes out, so callers arriving meanwhile are queued instead of
		// starting another load.
		state = stateLoading;
		this.adUnitId = adUnitId;
		final AdRequest request = builder.build();
		
		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
		// Replaces the SDK listener on the instance obtained just above; event callbacks go to the
		// listener field set by showAd, not to loadAd's listener.
		rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

			@Override
			public void onRewarded(RewardItem rewardItem) {
				if (AdMobRewardedAd.this.listener != null) {
					AdMobRewardedAd.this.listener.onRewardedVideoCompleted();
				}
			}

			@Override
			public void onRewardedVideoAdClosed() {
				state = stateClosed;
				if (AdMobRewardedAd.this.listener != null) {
					AdMobRewardedAd.this.listener.onAdClosed();
				}
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int errorCode) {
				if (pendingIterator != null) {
					// Each queued listener is removed and receives the same error, with the raw
					// code as its message; the cursor ends at the start of the now empty list for
					// the next load.
					while (pendingIterator.hasNext()) {
						AdEventListener pending = pendingIterator.next();
						pendingIterator.remove();
						if (pending != null) {
							pending.onAdError(new AdError2(AdUtils.toErrorCode(errorCode), errorCode + ""));
						}
					}
				}
				state = stateFailed;
			}

			@Override
			public void onRewardedVideoAdLeftApplication() {
				if (AdMobRewardedAd.this.listener != null) {
					AdMobRewardedAd.this.listener.onAdClicked();
				}
			}

			@Override
			public void onRewardedVideoAdLoaded() {
				// Starts the one-hour window checked by AdAdapter.isValid.
				recordLoadTime();
				if (pendingIterator != null) {
					boolean fresh = true;
					while (pendingIterator.hasNext()) {
						AdEventListener pending = pendingIterator.next();
						pendingIterator.remove();
						if (pending != null) {
							// Only the first listener notified by this load gets false. In the
							// [B, A] example, B gets false and A gets true.
							pending
							.onAdLoaded(fresh ? new AdLoadResult(rewardedVideoAd, AdMobRewardedAd.this.adUnitId, false) 
							: new AdLoadResult(rewardedVideoAd, AdMobRewardedAd.this.adUnitId, true));
						}
						fresh = false;
					}
				}
				state = stateLoaded;
			}

			@Override
			public void onRewardedVideoAdOpened() {
				state = stateShown;
				if (AdMobRewardedAd.this.listener != null) {
					AdMobRewardedAd.this.listener.onAdImpression();
				}
			}

			@Override
			public void onRewardedVideoCompleted() {}

			@Override
			public void onRewardedVideoStarted() {}
		});
		
		// Only the caller that starts the request hears onAdRequested.
		if (listener != null) {
			listener.onAdRequested(adUnitId);
		}
		ThreadHelper.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				rewardedVideoAd.loadAd(adUnitId, request);
			}
		});
	}

	@Override
	public void showAd(final AdEventListener listener) {
		// Removes adZoneId from AdCache before showing.
		super.showAd(listener);
		try {
			ThreadHelper.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
						AdMobRewardedAd.this.listener = listener;
						rewardedVideoAd.show();
					} else {
						// An ad that exists but is not loaded is torn down; destroyAd posts its
						// own teardown through ThreadHelper.
						if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
							destroyAd();
						}
					}
				}
			});
		} catch (Exception e) {
			// If posting the runnable throws, teardown still runs.
			destroyAd();
			ThrowableExtension.printStackTrace(e);
		}
	}
}
