/*
 * Holds one category of collage backgrounds: a header icon, a display name, the item list and a
 * list adapter, all of which each subclass constructor fills in.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import java.util.List;

public class BackgroundGroup {
    protected Bitmap icon;
    protected List items;
    protected String name = "sss";
    protected BaseAdapter adapter;

    public Bitmap getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List getItems() {
        return items;
    }
}
