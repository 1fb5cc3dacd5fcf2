package com.mirino.libsticker.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;

import com.mirino.libfreecollage.view.FreeView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.win.instatextview.textview.InstaTextView;
import org.win.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;


import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.activity.free.FreeCollageActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerNewBarViewTest {

    @Test
    public void choiceStopsAtTheStickersStillFree() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerNewBarView bar = new StickerNewBarView(activity);
        final List<ResourceItem> chosen = new ArrayList<ResourceItem>();
        bar.setOnStickerNewChooseListener(new StickerNewBarView.OnStickerNewChooseListener() {
            @Override
            public void onStickersChosen(List<ResourceItem> stickers) {
                chosen.addAll(stickers);
            }

            @Override
            public void onClose() {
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

    @Test
    public void stickerChosenInTheFreeEditorIsInTheResult() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            uris.add(TestPhotos.solidPhoto(dir, "p" + i + ".png", 200, 150, Color.BLUE).toString());
        }
        Intent intent = new Intent().putStringArrayListExtra("uris", uris);
        FreeCollageActivity activity = Robolectric.buildActivity(FreeCollageActivity.class, intent).setup().get();
        FreeView freeView = (FreeView) activity.findViewById(R.id.freeView);
        InstaTextView textView = (InstaTextView) activity.findViewById(R.id.instaTextView);
        for (int i = 0; i < 500 && freeView.getStickerFreeCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        activity.onItemClicked(2);
        ((GridView) activity.findViewById(R.id.sticker_bar_grid)).performItemClick(null, 0, 0);
        activity.findViewById(R.id.sticker_bar_done).performClick();
        for (int i = 0; i < 200 && textView.getShowTextView().getStickerCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        final Bitmap[] out = new Bitmap[1];
        freeView.createResultBitmap(300, b -> out[0] = b);
        int yellow = 0;
        for (int y = 0; y < out[0].getHeight(); y++)
            for (int x = 0; x < out[0].getWidth(); x++)
                if (out[0].getPixel(x, y) == Color.rgb(255, 200, 0)) yellow++;
        assertTrue(yellow > 50);
    }
}
