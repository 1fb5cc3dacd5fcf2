package ad.tcash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.sdk.api.RecordingListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TcashAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialAndVideoLoadAndShowOnce() {
        new TcashManager().init(activity, "key", false);
        RecordingListener listener = new RecordingListener();
        TcashInterstitialAd interstitial = new TcashInterstitialAd(null);
        interstitial.loadAd(activity, "inter", listener, false);
        assertTrue(interstitial.isValid());
        interstitial.showAd(listener);
        assertFalse(interstitial.isValid());
        TcashVideoAd video = new TcashVideoAd(null);
        video.loadAd(activity, "video", listener, false);
        video.showAd(listener);
        video.destroyAd();
        assertFalse(video.isValid());
        assertEquals("[loaded, impression, loaded, impression, closed]", listener.withoutRequests());
    }

    @Test
    public void loadWithoutActivityIsAnError() {
        RecordingListener listener = new RecordingListener();
        new TcashInterstitialAd(null).loadAd(activity.getApplication(), "inter", listener, false);
        assertEquals("[error]", listener.events.toString());
    }
}
