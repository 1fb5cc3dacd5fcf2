package photoeditor.snapgrid.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import photoeditor.snapgrid.photocollage.activity.HomeActivity;
import photoeditor.snapgrid.photocollage.application.CollageMakerApplication;
import tc.com.tc.TcashSdk;

/**
 * Starts the app from its launcher as the system would and follows it to the Home screen, writing
 * a PNG of each screen it reaches under target/tour/ (README: "Start the app"). The splash loads
 * its ad at once and shows it when Home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTourTest {

    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        snap(splash, "1-splash");
        CollageMakerApplication app = (CollageMakerApplication) splash.getApplication();
        assertTrue(app.adLoaded);
        assertFalse(app.adShown);

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals("true", home.getStringExtra("is_from_startpage"));
        assertTrue(splash.isFinishing());
        assertTrue(app.adShown);
        assertFalse(TcashSdk.isInterstitialReady());

        snap(Robolectric.buildActivity(HomeActivity.class, home).setup().get(), "2-home");
    }

    /** Draws the activity's window as the screen shows it, writes it to target/tour/ and returns it. */
    public static Bitmap snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File dir = new File("target/tour");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }
}
