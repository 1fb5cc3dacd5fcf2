// Stand-in for the Vungle SDK class of this name: only the members the app calls; nothing is fetched.
package com.vungle.warren;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
