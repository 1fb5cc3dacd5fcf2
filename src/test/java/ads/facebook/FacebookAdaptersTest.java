package ads.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.AdSize;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.sdk.api.AdSize2;
import ads.sdk.api.RecordingListener;
import photoeditor.snapgrid.photocollage.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacebookAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();

    @Test
    public void interstitialLoadsShowsAndIsDestroyed() {
        FacebookInterstitialAdapter adapter = new FacebookInterstitialAdapter();
        adapter.loadAd(activity, "fb_inter", listener, false);
        assertTrue(adapter.isValid());
        adapter.showAd(listener);
        assertEquals("[requested, loaded, opened, impression, closed]", listener.events.toString());
        adapter.destroyAd();
        assertFalse(adapter.isValid());
    }

    @Test
    public void cachedInterstitialIsReusedUntilShown() {
        new FacebookInterstitialAdapter().loadAd(activity, "fb_cached", new RecordingListener(), false);
        FacebookInterstitialAdapter second = new FacebookInterstitialAdapter();
        second.loadAd(activity, "fb_cached", listener, false);
        assertEquals("[loaded]", listener.events.toString());
        second.showAd(listener);
        assertEquals("[loaded, opened, impression, closed]", listener.events.toString());
        RecordingListener third = new RecordingListener();
        new FacebookInterstitialAdapter().loadAd(activity, "fb_cached", third, false);
        assertEquals("[requested, loaded]", third.events.toString());
    }

    @Test
    public void bannerIsSeenWhenAttachedAndReportsClicks() {
        FacebookBannerAdapter adapter = new FacebookBannerAdapter(new AdSize());
        adapter.loadAd(activity, "fb_banner", listener, false);
        View banner = (View) adapter.getAd();
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(banner);
        banner.performClick();
        assertEquals("[requested, loaded, impression, clicked]", listener.events.toString());
        adapter.destroyAd();
        assertFalse(adapter.isValid());
    }

    @Test
    public void nativeBannerBuildsItsViewFromTheSizeIds() {
        FacebookNativeBannerAdapter adapter = new FacebookNativeBannerAdapter();
        adapter.loadAd(activity, "fb_native", listener, false);
        ViewGroup view = adapter.getContextView(0, new AdSize2() {
            public int getContextViewId() { return R.layout.view_bg_download; }
            public int getHeadlineView() { return R.id.tv_save_title; }
            public int getBodyView() { return R.id.tv_save_progress; }
            public int getCallToActionView() { return R.id.btnapply; }
            public int getIconView() { return R.id.ly_native; }
            public int getAdChoice() { return R.id.fl_cancle_save; }
            public Iterable<Integer> getTouchView(int position) { return Collections.singletonList(R.id.pb_save); }
            public View.OnClickListener getOnClickListener() { return null; }
            public View setView(View adView, int position) { return adView; }
        }, listener);
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.ly_native)).getChildCount());
        view.findViewById(R.id.pb_save).performClick();
        assertEquals("[requested, media, loaded, clicked]", listener.events.toString());
        adapter.destroyAd();
        assertFalse(adapter.isValid());
    }
}
