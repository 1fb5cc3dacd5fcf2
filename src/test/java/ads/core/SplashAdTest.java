package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import photoeditor.snapgrid.photocollage.activity.HomeActivity;
import photoeditor.snapgrid.photocollage.activity.StartPageActivity;
import photoeditor.snapgrid.photocollage.application.CollageMakerApplication;
import tc.com.tc.TcashSdk;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void splashAdLoadsAtStartAndIsShownWhenHomeOpens() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        CollageMakerApplication app = (CollageMakerApplication) start.getApplication();
        assertTrue(app.adLoaded);
        assertFalse(app.adShown);

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app.adShown);
        assertFalse(TcashSdk.isInterstitialReady());
    }
}
