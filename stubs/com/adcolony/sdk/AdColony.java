// Stand-in for the AdColony SDK class of this name: only the members the app calls; nothing is fetched.
package com.adcolony.sdk;

public class AdColony {
    /**
     * Fills every request at once with a blank interstitial.
     */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        listener.onRequestFilled(new AdColonyInterstitial(listener));
        return true;
    }
}
