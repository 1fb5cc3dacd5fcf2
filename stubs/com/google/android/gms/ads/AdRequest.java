// Stand-in for the Google Mobile Ads SDK class of this name: only the members the app calls; nothing is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
