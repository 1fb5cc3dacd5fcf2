package ads.adcolony;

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
public class AdColonyAdapterTest {

    @Test
    public void interstitialLoadsShowsOnceAndIsDestroyed() {
        RecordingListener listener = new RecordingListener();
        AdColonyAdapter adapter = new AdColonyAdapter();
        adapter.loadAd(RuntimeEnvironment.getApplication(), "zone", listener, false);
        assertTrue(adapter.isValid());
        adapter.showAd(listener);
        adapter.showAd(listener);
        assertEquals("[requested, loaded, impression, closed]", listener.events.toString());
        assertFalse(adapter.isValid());
        adapter.destroyAd();
        RecordingListener next = new RecordingListener();
        new AdColonyAdapter().loadAd(RuntimeEnvironment.getApplication(), "zone", next, false);
        assertEquals("[requested, loaded]", next.events.toString());
    }
}
