// Stand-in for the Facebook Audience Network SDK class of this name: only the members the app calls; nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context) {
        super(context);
    }
}
