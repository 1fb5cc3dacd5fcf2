// Stand-in for the AdColony SDK class of this name: only the members the app calls; nothing is fetched.
package com.adcolony.sdk;

/**
 * A blank interstitial. a() shows it (opened, then closed), d() tells whether it can no longer be
 * shown, e() destroys it.
 */
public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean used;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean a() {
        if (used) {
            return false;
        }
        used = true;
        listener.onOpened(this);
        listener.onClosed(this);
        return true;
    }

    public boolean d() {
        return used;
    }

    public boolean e() {
        used = true;
        return true;
    }
}
