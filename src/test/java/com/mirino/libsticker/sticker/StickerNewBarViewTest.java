package com.mirino.libsticker.sticker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.win.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

import photoeditor.snapgrid.photocollage.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerNewBarViewTest {

    @Test
    public void choiceStopsAtTheStickersStillFree() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerNewBarView bar = new StickerNewBarView(activity);
        final List<ResourceItem> chosen = new ArrayList<ResourceItem>();
        // an implementation of the other name of the choice event
        bar.setOnStickerNewChooseListener(new StickerNewBarView.OnStickerNewChooseListener() {
            @Override
            public void onStickerChoose(List<ResourceItem> stickers) {
                chosen.addAll(stickers);
            }
        });
        bar.setCurStickerCount(StickerNewBarView.MAX_STICKERS - 1);
        GridView grid = (GridView) bar.findViewById(R.id.sticker_bar_grid);
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 3, 3);
        bar.findViewById(R.id.sticker_bar_done).performClick();
        assertEquals(1, chosen.size());
        assertEquals("emoji_0002", chosen.get(0).getName());
    }
}
