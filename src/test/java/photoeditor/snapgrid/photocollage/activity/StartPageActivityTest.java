package photoeditor.snapgrid.photocollage.activity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    /** The launcher: after 5 s the splash hands over to Home and finishes. */
    @Test
    public void opensHomeAfterFiveSeconds() {
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("true", home.getStringExtra("is_from_startpage"));
        assertTrue(splash.isFinishing());
    }
}
