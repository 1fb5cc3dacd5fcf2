// Stand-in for the AppLovin SDK class of this name: only the members the app calls; nothing is fetched.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;

/**
 * A blank rewarded ad: preloads at once; show() displays it, rewards, plays it through and hides
 * it.
 */
public class AppLovinIncentivizedInterstitial {
    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        ad = new AppLovinAd();
        listener.adReceived(ad);
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener videoListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad;
        ad = null;
        displayListener.adDisplayed(shown);
        rewardListener.userRewardVerified(shown, new HashMap());
        videoListener.videoPlaybackBegan(shown);
        videoListener.videoPlaybackEnded(shown, 100, true);
        displayListener.adHidden(shown);
    }
}
