// Stand-in for the Vungle SDK class of this name: only the members the app calls; nothing is fetched.
package com.vungle.warren;

public class AdConfig {
    public void setMuted(boolean muted) {
    }

    public void setAutoRotate(boolean autoRotate) {
    }
}
