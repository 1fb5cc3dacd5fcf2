// Stand-in for the Facebook Audience Network SDK class of this name: only the members the app calls; nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A blank native banner: loads at once with empty texts; the registered views report clicks and
 * the ad view logs an impression when attached to a window.
 */
public class NativeBannerAd extends NativeAdBase {
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MediaCacheFlag flag) {
        loaded = true;
        if (listener != null) {
            listener.onMediaDownloaded(this);
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public String getAdCallToAction() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeBannerAd.this);
                    }
                }
            });
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onLoggingImpression(NativeBannerAd.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void unregisterView() {
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
