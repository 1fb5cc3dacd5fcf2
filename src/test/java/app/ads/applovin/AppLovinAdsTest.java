package app.ads.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.sdk.api.RecordingListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLovinAdsTest {

    @Test
    public void interstitialLoadsShowsAndIsDestroyed() {
        RecordingListener listener = new RecordingListener();
        AppLovinInterstitialAd2 adapter = new AppLovinInterstitialAd2();
        adapter.loadAd(RuntimeEnvironment.getApplication(), "zone", listener, false);
        assertTrue(adapter.isValid());
        adapter.showAd(listener);
        assertEquals("[requested, loaded, opened, impression, closed]", listener.events.toString());
        adapter.destroyAd();
        assertFalse(adapter.isValid());
    }

    @Test
    public void incentivizedLoadsRewardsAndIsDestroyed() {
        RecordingListener listener = new RecordingListener();
        AppLovinIncentivizedAd adapter = AppLovinIncentivizedAd.getInstance();
        adapter.loadAd(RuntimeEnvironment.getApplication(), "reward_zone", listener, false);
        assertTrue(adapter.isValid());
        adapter.showAd(listener);
        assertEquals("[requested, loaded, impression, rewarded, closed]", listener.events.toString());
        adapter.destroyAd();
        assertFalse(adapter.isValid());

        RecordingListener next = new RecordingListener();
        adapter.loadAd(RuntimeEnvironment.getApplication(), "reward_zone", next, false);
        assertEquals("[requested, loaded]", next.events.toString());
        assertEquals("the first load's listener is not told again",
                "[requested, loaded, impression, rewarded, closed]", listener.events.toString());
        adapter.destroyAd();
    }
}
