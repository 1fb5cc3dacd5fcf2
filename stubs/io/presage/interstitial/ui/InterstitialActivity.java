// Stand-in for the Presage (Ogury) SDK class of this name: only the members the app calls.
package io.presage.interstitial.ui;

import android.app.Activity;

public class InterstitialActivity extends Activity {
}
