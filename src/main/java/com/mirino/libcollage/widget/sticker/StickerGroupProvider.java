/*
 * Builds the list of sticker group icons and a shared table of page counts per group. The
 * constructor adds three built-in group icons from assets. Then, for each online store group, it
 * adds a cached icon if the group is downloaded and a page count from the numeric entries in its
 * local folder. getPageCount reads the static table, so the most recently constructed provider
 * decides the counts for every caller.
 */
package com.mirino.libcollage.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.win.lib.onlinestore.data.OnlineResGroup;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.ResourceItem.ResourceType;
import org.win.lib.resource.manager.ResourceManager;

public class StickerGroupProvider implements ResourceManager {
    /**
     * Page counts per group index, static and cleared by each constructor. The first three entries
     * match the built-in groups of 20, 24 and 20 stickers at ten per page, rounded up.
     */
    private static List<Integer> groupCounts = new ArrayList<Integer>();

    private List<ResourceItem> groupItems = new ArrayList<ResourceItem>();
    private int selectedGroup;
    private Context context;

    public StickerGroupProvider(Context context, int selectedGroup,
                                List<OnlineResGroup> storeGroups) {
        this.context = context;
        this.groupItems.clear();
        groupCounts.clear();
        groupCounts.add(2);
        groupCounts.add(3);
        groupCounts.add(2);

        if (this.selectedGroup == 0) {
            	groupItems.add(createItem(context, "emoji_0000", "stickers/emoji/icons/icon_1.png",
					"stickers/emoji/1.png"));
            	groupItems.add(createItem(context, "heart_0000", "stickers/heart/icons/icon_1.png",
            			"stickers/heart/1.png"));
            	groupItems.add(createItem(context, "cute_0000", "stickers/cute/icons/icon_1.png",
            			"stickers/cute/1.png"));
        }

        if (storeGroups != null) {
            for (OnlineResGroup asg : storeGroups) {
                this.addGroupIcon(asg);
                String[] childFileList = new File(asg.getLocalPath()).list();
                // A path that is not a readable folder lists as null, and then no count is added
                // for that group.
                if (childFileList != null) {
                    int childFileCount = 0;
                    for (String s : childFileList) {
                        if (isNumeric(s)) {
                            childFileCount++;
                        }
                    }
                    // ten stickers per page, rounded up
                    float n = childFileCount / 10.0f;
                    // For example, 23 numeric entries give 2.3, which truncates to 2 and is bumped
                    // to 3; exactly 20 entries give 2.0 and stay at 2.
                    int t = (int) n;
                    if (n > t) {
                        t++;
                    }
                    groupCounts.add(t);
                }
            }
        }
    }

    private void addGroupIcon(OnlineResGroup asg) {
        if (asg.isDownloaded()) {
            String iconUri = asg.getName() + "_group_icon";
            StickerResource ri = createItem(context, iconUri, asg.getLocalPath() + "/group_icon.pdata",
                    asg.getLocalPath() + "/group_icon.pdata");
            // 资源加载方式
            ri.setImageType(ResourceType.CACHE);
            // Both image and icon read the same group_icon.pdata with the CACHE type, replacing
            // the ASSERT type that createItem sets.
            ri.setIconType(ResourceType.CACHE);
            groupItems.add(ri);
        }
    }

    private boolean isNumeric(String str) {
        // Scans from the last character down and stops at the first non-digit. An empty string
        // returns true because the loop never runs.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }

    protected StickerResource createItem(Context paramContext, String uri,
                                         String thumbPath, String fullPath) {
        StickerResource ri = new StickerResource();
        // Uses the context field, not paramContext, so the constructor sets context before the
        // first call.
        ri.setContext(context);
        ri.setName(uri);
        ri.setIconFileName(thumbPath);
        ri.setIconType(ResourceType.ASSERT);
        ri.setImageFileName(fullPath);
        ri.setImageType(ResourceType.ASSERT);
        return ri;

    }

    public static int getPageCount(int index) {
        // Any index past the table falls back to 2 pages.
        if (groupCounts.size() > index)
            return groupCounts.get(index);
        else
            return 2;
    }

    @Override
    public int getCount() {
        return groupItems.size();
    }

    @Override
    public ResourceItem getResourceItem(int i) {
        return groupItems.get(i);
    }
}
