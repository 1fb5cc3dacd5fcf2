package org.win.lib.resource.widget;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WBHorizontalListViewTest {

    @Test
    public void laysOutInARowScrollsAndClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResourceItem[] items = new ResourceItem[20];
        for (int i = 0; i < items.length; i++) {
            ColorResource c = new ColorResource();
            c.setColor(Color.rgb(i * 10, 0, 0));
            items[i] = c;
        }
        WBHorizontalListView list = new WBHorizontalListView(activity);
        ResourceListAdapter adapter = new ResourceListAdapter(activity, items);
        adapter.setItemSize(50, 40, 40);
        list.setAdapter(adapter);
        final int[] clicked = {-1};
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked[0] = position;
            }
        });
        int w = adapter.getView(0, null, list).getLayoutParams().width;
        list.measure(View.MeasureSpec.makeMeasureSpec(w * 4, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, w * 4, w);
        assertEquals(4, list.getChildCount());
        assertEquals(w, list.getChildAt(1).getLeft());

        tap(list, w * 2 + w / 2, w / 2);
        assertEquals(2, clicked[0]);

        list.scrollTo(w * 10);
        list.measure(View.MeasureSpec.makeMeasureSpec(w * 4, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, w * 4, w);
        tap(list, w / 2, w / 2);
        assertEquals(10, clicked[0]);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
