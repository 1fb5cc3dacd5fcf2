package org.win.lib.sticker.group;

import android.content.Context;

import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stickers of one group, read from the assets: stickers/&lt;group&gt;/N.png with its icon
 * stickers/&lt;group&gt;/icons/icon_N.png, named &lt;group&gt;_0000 for N = 1 and so on.
 */
public class StickerGroupManager implements ResourceManager {
    private final String group;
    private final int count;
    private Context context;
    private final List<ResourceBitmap> items = new ArrayList<ResourceBitmap>();

    public StickerGroupManager(String group, int count) {
        this.group = group;
        this.count = count;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void initData() {
        items.clear();
        for (int i = 1; i <= count; i++) {
            ResourceBitmap res = new ResourceBitmap();
            res.setContext(context);
            res.setName(String.format(Locale.US, "%s_%04d", group, i - 1));
            res.setIconFileName("stickers/" + group + "/icons/icon_" + i + ".png");
            res.setIconType(ResourceItem.ResourceType.ASSERT);
            res.setImageFileName("stickers/" + group + "/" + i + ".png");
            res.setImageType(ResourceItem.ResourceType.ASSERT);
            items.add(res);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourceItem getResourceItem(int position) {
        return items.get(position);
    }

    /** The sticker of that name, or null. */
    public ResourceBitmap getRes(String name) {
        for (ResourceBitmap res : items) {
            if (res.getName().equals(name)) {
                return res;
            }
        }
        return null;
    }
}
