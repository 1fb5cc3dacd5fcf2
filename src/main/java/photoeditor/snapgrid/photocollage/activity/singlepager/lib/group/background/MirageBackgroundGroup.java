/*
 * Builds the mirage background category from a CollageBackgroundList created with argument 3, in
 * the same way as the color group but without setting an item size on the adapter.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background;

import android.content.Context;

import com.mirino.libcollage.widget.background.CollageBackgroundAdapter;
import com.mirino.libcollage.widget.background.CollageBackgroundList;

import org.win.lib.bitmap.BitmapDecoder;

import java.util.ArrayList;

public class MirageBackgroundGroup extends BackgroundGroup {
    public MirageBackgroundGroup(Context context) {
        CollageBackgroundList mirageList = new CollageBackgroundList(context, 3);
        if (mirageList == null) {
            return;
        }
        this.items = new ArrayList();
        // Items are fetched one index at a time up to getCount, so the new list keeps the source
        // order.
        for (int i = 0; i < mirageList.getCount(); i++) {
            this.items.add(mirageList.getResourceItem(i));
        }
        this.adapter = new CollageBackgroundAdapter(context, this.items);

        // The icon is decoded from the assets folder, and setName replaces the inherited default
        // name.
        this.icon = BitmapDecoder.decodeAsset(context.getResources(), "common_bg/headerGroupicon/mirage.png");
        setName("Mirage");
    }
}
