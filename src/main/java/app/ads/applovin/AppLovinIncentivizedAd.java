/*
 * Singleton AppLovin rewarded-interstitial adapter that queues loadAd callers during one preload
 * and settles them all from its callback. The whole of loadAd runs in a runnable posted through
 * ThreadHelper, so its own queue and state updates happen inside that runnable. showAd builds
 * fresh reward, playback, display and click listeners around the caller's listener and uses the
 * rewarded flag to decide whether completion is reported on close. Validity is simply whether the
 * interstitial exists and reports itself ready.
 */
package app.ads.applovin;

import android.content.Context;

import ad.admob.AdUtils;
import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdLoadResult;
import ads.sdk.api.ThreadHelper;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Map;

public class AppLovinIncentivizedAd extends AppLovinBaseAd {

	private static volatile AppLovinIncentivizedAd instance;
	
    public static AppLovinIncentivizedAd getInstance() {
        if (instance == null) {
            synchronized (AppLovinIncentivizedAd.class) {
                if (instance == null) {
                    instance = new AppLovinIncentivizedAd();
                }
            }
        }

        return instance;
    }
    
    private AppLovinIncentivizedInterstitial interstitial;
    private Context context;
    
    private final int stateLoading = 1;
    private final int stateLoaded = 2;
    private final int stateFailed = 3;
    private int state;
    
    private ArrayList<AdEventListener> pendingListeners;
    private ListIterator<AdEventListener> pendingIterator;
    
    /**
     * Set true on display and cleared when reward validation fails, the reward is rejected or
     * over quota, or the video is not fully watched. adHidden reads it to decide whether to
     * report completion.
     */
    private boolean rewarded;
    
	@Override
	protected Object getAd() {
		// No ad object is exposed here; the loaded ad lives in interstitial.
		return null;
	}

	@Override
	public void destroyAd() {
		// Only the interstitial and iterator are dropped; pendingListeners and state keep their
		// values.
		if (interstitial != null) {
			interstitial = null;
			pendingIterator = null;
		}
	}

	@Override
	public boolean isValid() {
		// super.isValid always returns true, so readiness comes entirely from the interstitial.
		return interstitial != null
				&& interstitial.isAdReadyToDisplay()
				&& super.isValid();
	}

	@Override
	public void loadAd(final Context context, final String zoneId,
			final AdEventListener listener, boolean isTestDevice) {
		this.context = context;
		
        ThreadHelper.runOnUiThread(new Runnable() {
        	
            @Override
            public void run() {
                // A ready interstitial answers the caller immediately with true and a null zone,
                // without queuing.
                if (isValid()) {
                    if (listener != null) {
                        listener.onAdLoaded(new AdLoadResult(interstitial, null, true));
                    }
                    return;
                }
                
                if (pendingListeners == null) {
                	pendingListeners = new ArrayList<AdEventListener>();
                }
                if (pendingIterator == null) {
                	pendingIterator = pendingListeners.listIterator();
                }
                
                // add then previous leaves the cursor before the newest entry: A then B gives [B,
                // A], both still to be notified.
                pendingIterator.add(listener);
                if (pendingIterator.hasPrevious()) {
                	pendingIterator.previous();
                }
                
                // A preload is running; this caller is served by its callback.
                if (state == stateLoading) {
                	return;
                }
                
                // Only the caller starting a preload receives onAdRequested.
                if (listener != null) {
                    listener.onAdRequested(zoneId);
                }

                state = stateLoading;
                // Each preload creates a new interstitial from the stored context, replacing any
                // earlier one.
                interstitial = AppLovinIncentivizedInterstitial.create(AppLovinIncentivizedAd.this.context);
                interstitial.preload(new AppLovinAdLoadListener() {
                	
					@Override
			        public void adReceived(AppLovinAd ad) {
						if (pendingIterator != null) {
		                	// Listeners are read without removal; the list is cleared and the
		                	// iterator dropped afterwards, so the next loadAd starts a new
		                	// iterator at index 0.
		                	while (pendingIterator.hasNext()) {
		                		AdEventListener pending = pendingIterator.next();
		                		if (pending != null) {
									// After next() returns the first queued entry nextIndex is 1,
									// so only it gets false: for [B, A], B gets false and A, at
									// index 2, gets true.
									pending
									.onAdLoaded(pendingIterator.nextIndex() == 1 ? new AdLoadResult(interstitial, null, false)
									: new AdLoadResult(interstitial, null, true));
		                		}
							}
		                	pendingListeners.clear();
		                	pendingIterator = null;
		                }
						state = stateLoaded;
					}
					
					@Override
			        public void failedToReceiveAd(int code) {
			        	if (pendingIterator != null) {
		                	// Every queued listener gets the same error, with the raw code as its
		                	// message.
		                	while (pendingIterator.hasNext()) {
		                		AdEventListener pending = pendingIterator.next();
		                		if (pending != null) {
									pending.onAdError(new AdError2(AdUtils.toErrorCode(code), code + ""));
		                		}
							}
		                	pendingListeners.clear();
		                	pendingIterator = null;
		                }
			        	state = stateFailed;
					}
				});
            }
        });
	}

	@Override
	public void showAd(final AdEventListener listener) {
		super.showAd(listener);
		try {
			ThreadHelper.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Showing needs both an interstitial and the context saved by loadAd;
					// otherwise the adapter is torn down.
					if (interstitial != null && context != null) {
						AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener() {
							
							@Override
							public void validationRequestFailed(AppLovinAd ad, int errorCode) {
								rewarded = false;
							}
							
							@Override
							public void userRewardVerified(AppLovinAd ad, Map response) {}
							
							@Override
							public void userRewardRejected(AppLovinAd ad, Map response) {
								rewarded = false;
							}
							
							@Override
							public void userOverQuota(AppLovinAd ad, Map response) {
								rewarded = false;
							}
							
							@Override
							public void userDeclinedToViewAd(AppLovinAd ad) {}
						};
						AppLovinAdVideoPlaybackListener videoListener = new AppLovinAdVideoPlaybackListener() {
							
							@Override
							public void videoPlaybackEnded(AppLovinAd ad,
									double percentViewed, boolean fullyWatched) {
								// Any partial view clears rewarded, so adHidden reports only a
								// close.
								if (!fullyWatched) {
									rewarded = false;
								}
							}
							
							@Override
							public void videoPlaybackBegan(AppLovinAd ad) {}
						};
						AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
							
							@Override
							public void adHidden(AppLovinAd ad) {
								// Completion is reported before onAdClosed, and only if the ad was
								// displayed, fully watched and its reward not refused afterwards.
								if (listener != null && rewarded) {
									listener.onRewardedVideoCompleted();
								}
								if (listener != null) {
									listener.onAdClosed();
								}
							}
							
							@Override
							public void adDisplayed(AppLovinAd ad) {
								// Re-armed on each display, so a refusal on an earlier show does
								// not carry over.
								rewarded = true;
								if (listener != null) {
									listener.onAdImpression();
								}
							}
						};
						AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
							
							@Override
							public void adClicked(AppLovinAd ad) {
								if (listener != null) {
									listener.onAdClicked();
								}
							}
						};
						// The four listeners wrap the listener passed to showAd; it is not stored
						// in a field.
						interstitial.show(context, rewardListener, videoListener, displayListener, clickListener);
					} else {
						destroyAd();
					}
				}
			});
		} catch (Exception e) {
			// If posting the runnable throws, the stack trace is printed and the adapter torn
			// down.
			ThrowableExtension.printStackTrace(e);
			destroyAd();
		}
	}
}
