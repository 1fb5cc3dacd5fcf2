package com.mirino.libbecommoncollage.widget.frame;

import android.content.Context;

import org.cyvirix.libcommoncollage.frame.resource.border.FrameBorderRes;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage frames: "ori" (no frame) first, then the frames of assets frame/.
 */
public class FrameBorderManager implements ResourceManager {
    private final List<FrameBorderRes> frames = new ArrayList<>();

    public FrameBorderManager(Context context) {
        frames.add(create(context, "ori", "frame/ori_icon.png", null));
        for (int i = 1; i <= 4; i++) {
            frames.add(create(context, "frame" + i, "frame/frame" + i + "_icon.png", "frame/frame" + i + ".png"));
        }
    }

    private static FrameBorderRes create(Context context, String name, String icon, String image) {
        FrameBorderRes res = new FrameBorderRes();
        res.setContext(context);
        res.setName(name);
        res.setIconFileName(icon);
        res.setIconType(ResourceItem.ResourceType.ASSERT);
        res.setImageFileName(image);
        res.setImageType(ResourceItem.ResourceType.ASSERT);
        return res;
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public ResourceItem getResourceItem(int position) {
        return position >= 0 && position < frames.size() ? frames.get(position) : null;
    }
}
