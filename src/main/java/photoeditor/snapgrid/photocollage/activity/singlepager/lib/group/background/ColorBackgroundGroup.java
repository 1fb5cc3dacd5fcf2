/*
 * Builds the color background category. It copies every resource item from a CollageBackgroundList
 * created with argument 0 into a new list, wraps that list in a CollageBackgroundAdapter with a
 * fixed item size, and loads the header icon from assets.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background;

import android.content.Context;

import com.mirino.libcollage.widget.background.CollageBackgroundAdapter;
import com.mirino.libcollage.widget.background.CollageBackgroundList;

import org.win.lib.bitmap.BitmapDecoder;

import java.util.ArrayList;

public class ColorBackgroundGroup extends BackgroundGroup {

    public ColorBackgroundGroup(Context context) {
        CollageBackgroundList colorList = new CollageBackgroundList(context, 0);
        if (colorList == null) {
            return;
        }
        items = new ArrayList();
        for (int i = 0; i < colorList.getCount(); i++) {
            items.add(colorList.getResourceItem(i));
        }
        // The adapter is given the same list object that the group exposes through getItems.
        adapter = new CollageBackgroundAdapter(context, items);
        final CollageBackgroundAdapter adap = (CollageBackgroundAdapter) adapter;
        // Among the groups shown, only this one sets item dimensions on its adapter.
        adap.setItemSize(110, 140, 8);

        icon = BitmapDecoder.decodeAsset(context.getResources(), "common_bg/color_icon.png");
        setName("Color");
    }

}
