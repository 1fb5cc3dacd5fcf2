package com.mirino.libbecommoncollage.widget.snap;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The snap tags: first the plain strip ("framenone"), then the tag images snap/tag_N.png. */
public class SnapTagResManager {
    private static final int[] TEXT_TOPS = {80, 20, 80, 20};
    private static SnapTagResManager instance;
    private final List<SnapTagRes> items = new ArrayList<SnapTagRes>();

    private SnapTagResManager(Context context) {
        items.add(create(context, SnapTagRes.NONE, "snap/icon_0.png", null, 0));
        for (int i = 1; i <= TEXT_TOPS.length; i++) {
            items.add(create(context, "tag_" + i, "snap/icon_" + i + ".png", "snap/tag_" + i + ".png", TEXT_TOPS[i - 1]));
        }
    }

    private static SnapTagRes create(Context context, String name, String icon, String tag, int textTop) {
        SnapTagRes res = new SnapTagRes();
        res.setContext(context);
        res.setName(name);
        res.setIconFileName(icon);
        res.setTagFileName(tag);
        res.setTextTop(textTop);
        return res;
    }

    public static SnapTagResManager getInstance(Context context) {
        if (instance == null) {
            instance = new SnapTagResManager(context.getApplicationContext());
        }
        return instance;
    }

    public int getCount() {
        return items.size();
    }

    public SnapTagRes getRes(int index) {
        return items.get(index);
    }
}
