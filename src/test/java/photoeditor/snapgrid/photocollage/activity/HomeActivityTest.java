package photoeditor.snapgrid.photocollage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mirino.libfreecollage.Application.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.common.MyPhotoSelectActivity;
import photoeditor.snapgrid.photocollage.activity.common.MySinglePhotoSelectorActivity;
import photoeditor.snapgrid.photocollage.widget.FuncRecommendView;
import photoeditor.snapgrid.photocollage.widget.HomeMainArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private HomeActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("is_from_startpage", "true");
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static Intent next(HomeActivity home, Class<?> screen) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** From the splash: banner 57/72 of the width, the three tiles, the background strip; no update known. */
    @Test
    public void showsTheHomeScreen() {
        HomeActivity home = start();
        View banner = home.findViewById(R.id.home_top_main);
        int width = home.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, banner.getLayoutParams().width);
        assertEquals(width * 57 / 72, banner.getLayoutParams().height);
        assertTrue(((ViewGroup) home.findViewById(R.id.home_main)).getChildAt(0) instanceof HomeMainArea);
        FuncRecommendView strip = (FuncRecommendView) ((ViewGroup) home.findViewById(R.id.func_recommend)).getChildAt(0);
        AdapterView<?> list = strip.findViewById(R.id.home_hot_horizontal_listview);
        assertEquals(32, list.getAdapter().getCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** With storage granted each tile opens its picker with the extras the pickers read. */
    @Test
    public void tilesOpenThePickers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        HomeActivity home = start();
        home.findViewById(R.id.ly_collage).performClick();
        Intent collage = next(home, MyPhotoSelectActivity.class);
        assertEquals(9, collage.getIntExtra("maxPhotoCount", 0));
        assertEquals("XTemplate", collage.getStringExtra("mode"));
        assertEquals("Collage", collage.getStringExtra("collage_style"));
        home.findViewById(R.id.ly_free).performClick();
        assertEquals("Scrapbook", next(home, MyPhotoSelectActivity.class).getStringExtra("collage_style"));
        home.findViewById(R.id.home_top_main).performClick();
        assertTrue(next(home, MySinglePhotoSelectorActivity.class).getBooleanExtra("jump_to_sketch", false));
        home.findViewById(R.id.ly_Single).performClick();
        assertFalse(next(home, MySinglePhotoSelectorActivity.class).getBooleanExtra("jump_to_sketch", true));
        home.findViewById(R.id.home_top_main).performClick();
        assertTrue(next(home, MySinglePhotoSelectorActivity.class).getBooleanExtra("jump_to_sketch", false));
    }

    /** A strip background is stored for the free editor and opens the picker in "Free" style. */
    @Test
    public void stripBackgroundOpensFreePicker() {
        HomeActivity home = start();
        AdapterView<?> list = home.findViewById(R.id.home_hot_horizontal_listview);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("free_bg_03", AppPrefs.getLastBgName());
        Intent free = next(home, MyPhotoSelectActivity.class);
        assertEquals("Free", free.getStringExtra("collage_style"));
        assertEquals(9, free.getIntExtra("maxPhotoCount", 0));
    }

    /** Without storage the tile asks for it; granted opens the picker, denied shows the rationale whose OK asks again for what was denied. */
    @Test
    public void permissionRequestAndRationale() {
        HomeActivity home = start();
        home.findViewById(R.id.ly_collage).performClick();
        assertEquals(HomeActivity.REQUEST_COLLAGE, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(home).getNextStartedActivity(); // the system's permission screen
        home.onRequestPermissionsResult(HomeActivity.REQUEST_COLLAGE, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        next(home, MyPhotoSelectActivity.class);

        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        home.onRequestPermissionsResult(HomeActivity.REQUEST_SCRAPBOOK, new String[]{STORAGE[1]},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need your permission to use this feature", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(STORAGE[1]), Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
    }

    /** Share hands the app's name and text to the system share. */
    @Test
    public void shareTheApp() {
        HomeActivity home = start();
        home.findViewById(R.id.home_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getString(R.string.home_share_introduce) + " https://play.google.com/store/apps/details?id=" + home.getPackageName()));
    }

    /** The home button hides when tapped and stays hidden on later launches. */
    @Test
    public void homeButtonStaysHidden() {
        HomeActivity home = start();
        View button = home.findViewById(R.id.home_home);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(View.INVISIBLE, button.getVisibility());
        assertEquals(View.INVISIBLE, start().findViewById(R.id.home_home).getVisibility());
    }

    /** Back: the first press shows the exit hint, the second leaves. */
    @Test
    public void backTwiceLeaves() {
        HomeActivity home = start();
        pressBack(home);
        assertEquals(home.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    private static void pressBack(HomeActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A forced update known to the update service: the prompt shows, Exit and Update close Home. */
    @Test
    public void forcedUpdateClosesHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("update_lib", Context.MODE_PRIVATE).edit()
                .putInt("version_code", 99).putString("update_msg", "Version 2").putBoolean("force_update", true).commit();
        HomeActivity home = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 2", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());

        HomeActivity again = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(again.isFinishing());
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertTrue(again.isFinishing());
    }
}
