// Stand-in for the AdColony SDK class of this name: only the members the app calls; nothing is fetched.
package com.adcolony.sdk;

/**
 * A blank interstitial. show() shows it (opened, then closed), isExpired() tells whether it can no
 * longer be shown, destroy() destroys it.
 */
public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean used;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (used) {
            return false;
        }
        used = true;
        listener.onOpened(this);
        listener.onClosed(this);
        return true;
    }

    public boolean isExpired() {
        return used;
    }

    public boolean destroy() {
        used = true;
        return true;
    }
}
