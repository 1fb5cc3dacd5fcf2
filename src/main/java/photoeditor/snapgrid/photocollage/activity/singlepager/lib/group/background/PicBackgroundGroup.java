/*
 * Builds the picture background category from a CollageBackgroundList created with argument 2,
 * copying its items in index order into a new list that a CollageBackgroundAdapter then wraps.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background;

import android.content.Context;

import com.mirino.libcollage.widget.background.CollageBackgroundAdapter;
import com.mirino.libcollage.widget.background.CollageBackgroundList;

import org.win.lib.bitmap.BitmapDecoder;

import java.util.ArrayList;

public class PicBackgroundGroup extends BackgroundGroup {
    public PicBackgroundGroup(Context context) {
        CollageBackgroundList picList = new CollageBackgroundList(context, 2);
        if (picList == null) {
            return;
        }
        this.items = new ArrayList();
        for (int i = 0; i < picList.getCount(); i++) {
            this.items.add(picList.getResourceItem(i));
        }
        this.adapter = new CollageBackgroundAdapter(context, this.items);

        // The icon is read from the assets folder through BitmapDecoder, and setName then replaces
        // the inherited default name.
        this.icon = BitmapDecoder.decodeAsset(context.getResources(), "common_bg/headerGroupicon/basic_62_i.png");
        setName("Pic");
    }
}
