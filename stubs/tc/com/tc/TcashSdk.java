// Stand-in for the Tcash ad SDK class of this name: only the members the app calls; nothing is fetched.
package tc.com.tc;

import android.app.Activity;

/**
 * Holds one blank interstitial and one blank video, each loaded at once and used up when shown.
 */
public class TcashSdk {
    private static TcashInterstitialListener interstitialListener;
    private static TcashVideoListener videoListener;

    public static void init(Activity activity, String appKey) {
    }

    public static boolean isInterstitialReady() {
        return interstitialListener != null;
    }

    public static void loadInterstitial(Activity activity, String placementId, TcashInterstitialListener listener) {
        interstitialListener = listener;
        listener.onAdLoaded();
    }

    public static void showInterstitial() {
        TcashInterstitialListener listener = interstitialListener;
        interstitialListener = null;
        if (listener != null) {
            listener.onAdDisplayed();
        }
    }

    public static boolean isVideoReady() {
        return videoListener != null;
    }

    public static void loadVideo(Activity activity, String placementId, TcashVideoListener listener) {
        videoListener = listener;
        listener.onAdLoaded();
    }

    public static void showVideo() {
        TcashVideoListener listener = videoListener;
        videoListener = null;
        if (listener != null) {
            listener.onAdDisplayed();
            listener.onAdClosed();
        }
    }
}
