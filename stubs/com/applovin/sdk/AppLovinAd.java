// Stand-in for the AppLovin SDK class of this name: only the members the app calls; nothing is fetched.
package com.applovin.sdk;

/**
 * A blank ad.
 */
public class AppLovinAd {
}
