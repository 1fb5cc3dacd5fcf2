// Stand-in for the Facebook Audience Network SDK class of this name: only the members the app calls; nothing is fetched.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
