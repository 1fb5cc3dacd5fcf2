// Stand-in for the Google Mobile Ads SDK class of this name: only the members the app calls; nothing is fetched.
package com.google.android.gms.ads;

public class InterstitialAd {
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
