package org.win.lib.resource.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.win.lib.resource.manager.MapResourceManager;

import photoeditor.snapgrid.photocollage.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResImageLayoutTest {

    @Test
    public void tapReportsTheItemsIdAndLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapResourceManager adapter = new MapResourceManager(activity) {
            {
                for (int i = 0; i < 3; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("image", TestPhotos.solid(8, 8, Color.RED));
                    map.put("text", "tool" + i);
                    map.put("id", 65281 + i);
                    addResource(map);
                }
            }
        };
        ResImageLayout layout = new ResImageLayout(activity);
        final Object[] got = new Object[2];
        layout.onItemClickListener = new ResImageLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id, String text) {
                got[0] = id;
                got[1] = text;
            }
        };
        layout.setAdapter(adapter);
        assertEquals(3, layout.getChildCount());

        layout.getChildAt(2).performClick();

        assertEquals(65283, got[0]);
        assertEquals("tool2", got[1]);
    }
}
