package com.mirino.libbecommoncollage.widget.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.win.lib.util.PreferencesUtil;


import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.collage.TemplateFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BestDragSnapViewTest {
    private BestDragSnapView view;
    private BestSnapMainLayout clicked;

    private void layout() {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);
    }

    private void touch(int action, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 200, y, 0));
    }

    @Test
    public void snapIsAddedDraggedAndEditedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new BestDragSnapView(activity);
        layout();
        SnapTagRes plain = SnapTagResLoader.load(SnapTagResManager.getInstance(activity).getRes(0), activity);
        view.setOnSnapListener(new BestDragSnapView.OnSnapListener() {
            @Override
            public void onSnapClick(BestSnapMainLayout main) {
                clicked = main;
            }

            @Override
            public void onSnapRemoved() {
            }
        });

        view.addSnap("Hello", plain);
        layout();
        assertEquals(1, view.getChildCount());
        BestSnapMainLayout snap = (BestSnapMainLayout) view.getChildAt(0);
        assertEquals("Hello", snap.tagTextView.getText().toString());
        float y = snap.getTop() + snap.getHeight() / 2f;

        touch(MotionEvent.ACTION_DOWN, y);
        touch(MotionEvent.ACTION_MOVE, y + 150);
        touch(MotionEvent.ACTION_UP, y + 150);
        assertEquals(150f, snap.getTranslationY(), 0.5f);

        touch(MotionEvent.ACTION_DOWN, y + 150);
        touch(MotionEvent.ACTION_UP, y + 150);
        assertEquals(snap, clicked);
        assertTrue(view.selectSnap(clicked) && view.canEditSnap(clicked));
        view.addSnap("Bye", plain);
        assertEquals(1, view.getChildCount());
        assertEquals("Bye", snap.tagTextView.getText().toString());
    }

    @Test
    public void snapDraggedOutOfTheViewIsRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new BestDragSnapView(activity);
        layout();
        view.addSnap("Hello", SnapTagResManager.getInstance(activity).getRes(0));
        layout();
        View snap = view.getChildAt(0);
        float y = snap.getTop() + snap.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, y);
        touch(MotionEvent.ACTION_MOVE, y + 900);
        touch(MotionEvent.ACTION_UP, y + 900);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void snapTagAddedInTheTemplateEditorWithTheOneTimePrompt() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        ArrayList<String> uris = new ArrayList<>();
        uris.add(TestPhotos.solidPhoto(dir, "p0.png", 60, 80, Color.BLUE).toString());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TemplateFragment.newInstance(uris, false)).commitNow();

        activity.findViewById(R.id.ly_snap).performClick();
        EditText caption = (EditText) activity.findViewById(R.id.edit_tag_text);
        assertEquals(View.VISIBLE, caption.getVisibility());
        caption.setText("Hello");
        ((ViewGroup) activity.findViewById(R.id.snap_tag_list)).getChildAt(1).performClick();
        activity.findViewById(R.id.snap_tag_done).performClick();

        BestDragSnapView snaps = (BestDragSnapView) activity.findViewById(R.id.drag_snap_view);
        assertEquals(1, snaps.getChildCount());
        BestSnapMainLayout snap = (BestSnapMainLayout) snaps.getChildAt(0);
        assertEquals("Hello", snap.tagTextView.getText().toString());
        assertTrue(snap.hasTagImage);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_snap_prompt).getVisibility());
        assertEquals("1", PreferencesUtil.get(activity, "bestsquare_popup_snap_flag", "snap_popup_flag"));
    }
}
