/*
 * Loads Facebook native banner ads and renders them into a layout described by AdSize2. loadAd
 * stores the context, then on the UI thread either reuses a cached NativeBannerAd or requests a
 * new one with all media cached. Its callbacks forward to the listener field and cache this
 * adapter on success. getContextView needs that stored context and a loaded ad. It inflates the
 * layout and fills the title, body, icon, AdChoices and call-to-action views. It routes taps on
 * the touch views to the call-to-action and registers the view with the ad.
 */
package ads.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.adcolony.AdColonyCache;
import ads.adcolony.AdapterBase;
import ads.sdk.api.AdError2;
import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdLoadResult;
import ads.sdk.api.AdSize2;
import ads.sdk.api.ThreadHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.internal.settings.AdInternalSettings;

import java.util.ArrayList;

public class FacebookNativeBannerAdapter extends AdapterBase {
    private Context context;
    private NativeBannerAd nativeBannerAd;

    @Override
    protected Object getAd() {
        return this.nativeBannerAd;
    }

    @Override
    public void destroyAd() {
        // unregisterView runs before destroy so the ad lets go of the view built by
        // getContextView.
        AdColonyCache.getInstance().remove(this.adUnitId);
        if (this.nativeBannerAd != null) {
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeBannerAd.setAdListener(null);
                    nativeBannerAd.unregisterView();
                    nativeBannerAd.destroy();
                }
            });
        }
    }

    @Override
    public ViewGroup getContextView(int position, final AdSize2 size, AdEventListener listener) {
        // i holds the call-to-action visibility. It starts at 0, which is View.VISIBLE, and
        // becomes 4, View.INVISIBLE, when the ad has no call to action, so the view keeps its
        // place in the layout.
        int i = 0;
        // Any of these checks returns null without building a view: no ad yet, no layout
        // description, or an ad that is invalidated or not loaded.
        if (this.nativeBannerAd == null) {
            return null;
        }
        if (size == null) {
            return null;
        }
        if (this.nativeBannerAd.isAdInvalidated() || !this.nativeBannerAd.isAdLoaded()) {
            return null;
        }
        // Inflates with the context saved by loadAd. Each child is found by an id taken from
        // AdSize2, and an id missing from the layout gives null, which the steps below skip.
        View adView = LayoutInflater.from(this.context).inflate(size.getContextViewId(), null, false);
        ViewGroup adChoiceContainer = (ViewGroup) adView.findViewById(size.getAdChoice());
        TextView titleView = (TextView) adView.findViewById(size.getHeadlineView());
        TextView bodyView = (TextView) adView.findViewById(size.getBodyView());
        ViewGroup adIconContainer = (ViewGroup) adView.findViewById(size.getIconView());
        final View callToAction = adView.findViewById(size.getCallToActionView());
        if (adChoiceContainer != null) {
            AdChoicesView adChoicesView = new AdChoicesView(this.context, this.nativeBannerAd, true);
            // The AdChoices view is inserted at index 0, ahead of any children the container
            // already has.
            adChoiceContainer.addView(adChoicesView, 0);
        }
        // adIconView stays null when the layout has no icon container, and it is passed to
        // registerViewForInteraction as null.
        AdIconView adIconView = null;
        if (adIconContainer != null) {
            adIconView = new AdIconView(this.context);
            adIconContainer.addView(adIconView);
        }
        // Only a TextView call-to-action receives the ad's button text. Other view types keep
        // their content but still get the visibility and click handling below.
        if (callToAction != null && (callToAction instanceof TextView)) {
            ((TextView) callToAction).setText(this.nativeBannerAd.getAdCallToAction());
        }
        if (callToAction != null) {
            if (!this.nativeBannerAd.hasCallToAction()) {
                i = 4;
            }
            callToAction.setVisibility(i);
        }
        if (titleView != null) {
            titleView.setText(this.nativeBannerAd.getAdvertiserName());
        }
        if (bodyView != null) {
            bodyView.setText(this.nativeBannerAd.getAdBodyText());
        }
        // Only the call-to-action is registered as clickable with the ad; the touch views reach it
        // through performClick.
        ArrayList<View> clickableViews = new ArrayList<>();
        if (callToAction != null) {
            clickableViews.add(callToAction);
        }
        // Each touch view for this position forwards a tap to the call-to-action and then to
        // AdSize2's click listener. Without a call-to-action view, the tap does nothing.
        for (Integer touchViewId : size.getTouchView(position)) {
            adView.findViewById(touchViewId.intValue()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callToAction != null) {
                        callToAction.performClick();
                        if (size.getOnClickListener() != null) {
                            size.getOnClickListener().onClick(view);
                        }
                    }
                }
            });
        }
        // Binds the ad to the inflated root, together with the icon view and the clickable list
        // built above.
        this.nativeBannerAd.registerViewForInteraction(adView, adIconView, clickableViews);
        // The caller receives whatever AdSize2.setView returns for this position, cast to
        // ViewGroup.
        return (ViewGroup) size.setView(adView, position);
    }

    @Override
    public boolean isValid() {
        // Same three conditions that getContextView requires before it builds a view.
        return this.nativeBannerAd != null && this.nativeBannerAd.isAdLoaded() && !this.nativeBannerAd.isAdInvalidated();
    }

    @Override
    public void loadAd(final Context context, final String placementId, AdEventListener adListener, final boolean isTestMode) {
        // The callbacks below read the listener field, which AdColonyCache.get points at the
        // screen that takes this ad from the cache.
        this.listener = adListener;
        this.adUnitId = placementId;
        // The context is stored before the task is posted, so getContextView can inflate even when
        // the ad came from the cache.
        this.context = context;
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object ad = AdColonyCache.getInstance().get(placementId, listener);
                // A cached native ad is reused without checking whether it is still loaded;
                // getContextView checks that later.
                if (ad != null && (ad instanceof NativeBannerAd)) {
                    FacebookNativeBannerAdapter.this.nativeBannerAd = (NativeBannerAd) ad;
                    if (listener != null) {
                        listener.onAdLoaded(new AdLoadResult(ad, placementId, true));
                        return;
                    }
                    return;
                }
                // Turns on global SDK test mode, which stays on for later loads.
                if (isTestMode) {
                    AdInternalSettings.setTestMode(true);
                }
                final NativeBannerAd nativeAd = new NativeBannerAd(context, placementId);
                nativeAd.setAdListener(new NativeAdListener() {
                    public void onAdClicked(Ad ad) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    public void onAdLoaded(Ad ad) {
                        if (ad instanceof NativeBannerAd) {
                            FacebookNativeBannerAdapter.this.nativeBannerAd = (NativeBannerAd) ad;
                        }
                        AdColonyCache.getInstance().put(FacebookNativeBannerAdapter.this.adUnitId, FacebookNativeBannerAdapter.this);
                        if (listener != null) {
                            listener.onAdLoaded(ad);
                        }
                    }

                    public void onError(Ad ad, AdError error) {
                        if (listener != null) {
                            listener.onAdError(new AdError2(error.getErrorMessage(), error.getErrorCode() + ""));
                        }
                        // The failed ad is detached and destroyed; the nativeBannerAd field is
                        // left as it was.
                        nativeAd.setAdListener(null);
                        nativeAd.destroy();
                    }

                    public void onLoggingImpression(Ad ad) {
                        // Removing the entry at the first impression stops the displayed ad from
                        // being returned by a later cache lookup.
                        AdColonyCache.getInstance().remove(FacebookNativeBannerAdapter.this.adUnitId);
                        if (listener != null) {
                            listener.onAdImpression();
                        }
                    }

                    public void onMediaDownloaded(Ad ad) {
                        if (listener != null) {
                            // Media-download events are forwarded with the ad object so callers
                            // can react once the media is available.
                            listener.onMediaDownloaded(ad);
                        }
                    }
                });
                if (listener != null) {
                    listener.onAdRequested(placementId);
                }
                // MediaCacheFlag.ALL requests caching of every media type as part of the load.
                nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
            }
        });
    }
}
