// Stand-in for the Facebook Audience Network SDK class of this name: only the members the app calls; nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A blank banner: loads at once, logs an impression when attached to a window and reports clicks.
 */
public class AdView extends View implements Ad {
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(AdView.this);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
