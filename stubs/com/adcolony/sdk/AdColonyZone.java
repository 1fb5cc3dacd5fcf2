// Stand-in for the AdColony SDK class of this name: only the members the app calls; nothing is fetched.
package com.adcolony.sdk;

public class AdColonyZone {
}
