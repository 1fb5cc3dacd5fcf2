// Stand-in for the AdColony SDK class of this name: only the members the app calls; nothing is fetched.
package com.adcolony.sdk;

import android.util.Log;

/**
 * A blank interstitial. a() shows it (opened, then closed) and logs "shown" under the tag
 * "AdColony", d() tells whether it can no longer be shown, e() destroys it.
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
        Log.i("AdColony", "shown");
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
