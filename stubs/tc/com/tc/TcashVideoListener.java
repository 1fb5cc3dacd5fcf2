// Stand-in for the Tcash ad SDK class of this name: only the members the app calls; nothing is fetched.
package tc.com.tc;

public interface TcashVideoListener {
    void onAdLoaded();

    void onAdNotLoaded();

    void onAdNotAvailable();

    void onAdDisplayed();

    void onAdClosed();

    void onAdError(int error);
}
