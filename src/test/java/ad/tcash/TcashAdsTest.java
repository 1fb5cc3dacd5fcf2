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

    /** The interstitial is the splash ad, tested from the launcher (AppTourTest). */
    @Test
    public void videoLoadsAndShowsOnce() {
        new TcashManager().init(activity, "key", false);
        RecordingListener listener = new RecordingListener();
        TcashVideoAd video = new TcashVideoAd(null);
        video.loadAd(activity, "video", listener, false);
        assertTrue(video.isValid());
        video.showAd(listener);
        assertFalse(video.isValid());
        assertEquals("[loaded, requested, impression, closed]", listener.events.toString());
    }

    @Test
    public void loadWithoutActivityIsAnError() {
        RecordingListener listener = new RecordingListener();
        new TcashInterstitialAd(null).loadAd(activity.getApplication(), "inter", listener, false);
        assertEquals("[error]", listener.events.toString());
    }
}
