package com.mirino.libbecommoncollage.widget.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
