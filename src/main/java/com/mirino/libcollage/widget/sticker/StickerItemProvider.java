/*
 * Supplies the stickers of one group as a ResourceManager list. Group indexes 0, 1 and 2 are
 * built-in asset sets of 20 emoji, 24 heart and 20 cute stickers. Higher indexes map to online
 * store groups, offset by three, whose downloaded folders supply one sticker per numeric
 * subfolder. The list is filled once in the constructor and then read through getCount and
 * getResourceItem.
 */
package com.mirino.libcollage.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.win.lib.onlinestore.data.OnlineResGroup;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.ResourceItem.ResourceType;
import org.win.lib.resource.manager.ResourceManager;

public class StickerItemProvider implements ResourceManager {

    /**
     * Filled only by the constructor. The order here is the order callers see through
     * getResourceItem.
     */
    private List<ResourceItem> items = new ArrayList<ResourceItem>();
    /**
     * Values 0 to 2 select a built-in set. Values of 3 and above select the storeGroups entry at
     * groupIndex minus 3.
     */
    private int groupIndex;

    private Context context;

    public StickerItemProvider(Context context, int groupIndex, List<OnlineResGroup> storeGroups) {
        this.context = context;
        this.items.clear();

        this.groupIndex = groupIndex;

        // Each built-in sticker has a zero-based four-digit name suffix and one-based file
        // numbers, so emoji_0000 uses icon_1.png as its thumbnail and 1.png as its full image. The
        // heart and cute sets follow the same pattern.
        if (this.groupIndex == 0) {
            items.add(createItem(context, "emoji_0000", "stickers/emoji/icons/icon_1.png",
                    "stickers/emoji/1.png"));
            items.add(createItem(context, "emoji_0001", "stickers/emoji/icons/icon_2.png",
                    "stickers/emoji/2.png"));
            items.add(createItem(context, "emoji_0002", "stickers/emoji/icons/icon_3.png",
                    "stickers/emoji/3.png"));
            items.add(createItem(context, "emoji_0003", "stickers/emoji/icons/icon_4.png",
                    "stickers/emoji/4.png"));
            items.add(createItem(context, "emoji_0004", "stickers/emoji/icons/icon_5.png",
                    "stickers/emoji/5.png"));
            items.add(createItem(context, "emoji_0005", "stickers/emoji/icons/icon_6.png",
                    "stickers/emoji/6.png"));
            items.add(createItem(context, "emoji_0006", "stickers/emoji/icons/icon_7.png",
                    "stickers/emoji/7.png"));
            items.add(createItem(context, "emoji_0007", "stickers/emoji/icons/icon_8.png",
                    "stickers/emoji/8.png"));
            items.add(createItem(context, "emoji_0008", "stickers/emoji/icons/icon_9.png",
                    "stickers/emoji/9.png"));
            items.add(createItem(context, "emoji_0009", "stickers/emoji/icons/icon_10.png",
                    "stickers/emoji/10.png"));
            items.add(createItem(context, "emoji_0010", "stickers/emoji/icons/icon_11.png",
                    "stickers/emoji/11.png"));
            items.add(createItem(context, "emoji_0011", "stickers/emoji/icons/icon_12.png",
                    "stickers/emoji/12.png"));
            items.add(createItem(context, "emoji_0012", "stickers/emoji/icons/icon_13.png",
                    "stickers/emoji/13.png"));
            items.add(createItem(context, "emoji_0013", "stickers/emoji/icons/icon_14.png",
                    "stickers/emoji/14.png"));
            items.add(createItem(context, "emoji_0014", "stickers/emoji/icons/icon_15.png",
                    "stickers/emoji/15.png"));
            items.add(createItem(context, "emoji_0015", "stickers/emoji/icons/icon_16.png",
                    "stickers/emoji/16.png"));
            items.add(createItem(context, "emoji_0016", "stickers/emoji/icons/icon_17.png",
                    "stickers/emoji/17.png"));
            items.add(createItem(context, "emoji_0017", "stickers/emoji/icons/icon_18.png",
                    "stickers/emoji/18.png"));
            items.add(createItem(context, "emoji_0018", "stickers/emoji/icons/icon_19.png",
                    "stickers/emoji/19.png"));
            // The emoji set ends at 20 items, which the first page count of 2 in
            // StickerGroupProvider covers at ten per page.
            items.add(createItem(context, "emoji_0019", "stickers/emoji/icons/icon_20.png",
                    "stickers/emoji/20.png"));
        } else if (this.groupIndex == 1) {
            // The heart set runs from heart_0000 to heart_0023, 24 items, which matches three
            // pages at ten per page.
            items.add(createItem(context, "heart_0000", "stickers/heart/icons/icon_1.png",
                    "stickers/heart/1.png"));
            items.add(createItem(context, "heart_0001", "stickers/heart/icons/icon_2.png",
                    "stickers/heart/2.png"));
            items.add(createItem(context, "heart_0002", "stickers/heart/icons/icon_3.png",
                    "stickers/heart/3.png"));
            items.add(createItem(context, "heart_0003", "stickers/heart/icons/icon_4.png",
                    "stickers/heart/4.png"));
            items.add(createItem(context, "heart_0004", "stickers/heart/icons/icon_5.png",
                    "stickers/heart/5.png"));
            items.add(createItem(context, "heart_0005", "stickers/heart/icons/icon_6.png",
                    "stickers/heart/6.png"));
            items.add(createItem(context, "heart_0006", "stickers/heart/icons/icon_7.png",
                    "stickers/heart/7.png"));
            items.add(createItem(context, "heart_0007", "stickers/heart/icons/icon_8.png",
                    "stickers/heart/8.png"));
            items.add(createItem(context, "heart_0008", "stickers/heart/icons/icon_9.png",
                    "stickers/heart/9.png"));
            items.add(createItem(context, "heart_0009", "stickers/heart/icons/icon_10.png",
                    "stickers/heart/10.png"));
            items.add(createItem(context, "heart_0010", "stickers/heart/icons/icon_11.png",
                    "stickers/heart/11.png"));
            items.add(createItem(context, "heart_0011", "stickers/heart/icons/icon_12.png",
                    "stickers/heart/12.png"));
            items.add(createItem(context, "heart_0012", "stickers/heart/icons/icon_13.png",
                    "stickers/heart/13.png"));
            items.add(createItem(context, "heart_0013", "stickers/heart/icons/icon_14.png",
                    "stickers/heart/14.png"));
            items.add(createItem(context, "heart_0014", "stickers/heart/icons/icon_15.png",
                    "stickers/heart/15.png"));
            items.add(createItem(context, "heart_0015", "stickers/heart/icons/icon_16.png",
                    "stickers/heart/16.png"));
            items.add(createItem(context, "heart_0016", "stickers/heart/icons/icon_17.png",
                    "stickers/heart/17.png"));
            items.add(createItem(context, "heart_0017", "stickers/heart/icons/icon_18.png",
                    "stickers/heart/18.png"));
            items.add(createItem(context, "heart_0018", "stickers/heart/icons/icon_19.png",
                    "stickers/heart/19.png"));
            items.add(createItem(context, "heart_0019", "stickers/heart/icons/icon_20.png",
                    "stickers/heart/20.png"));
            items.add(createItem(context, "heart_0020", "stickers/heart/icons/icon_21.png",
                    "stickers/heart/21.png"));
            items.add(createItem(context, "heart_0021", "stickers/heart/icons/icon_22.png",
                    "stickers/heart/22.png"));
            items.add(createItem(context, "heart_0022", "stickers/heart/icons/icon_23.png",
                    "stickers/heart/23.png"));
            // Last heart item: suffix 0023 maps to file number 24.
            items.add(createItem(context, "heart_0023", "stickers/heart/icons/icon_24.png",
                    "stickers/heart/24.png"));
        } else if (this.groupIndex == 2) {
            // The cute set repeats the emoji layout with 20 items under stickers/cute.
            items.add(createItem(context, "cute_0000", "stickers/cute/icons/icon_1.png",
                    "stickers/cute/1.png"));
            items.add(createItem(context, "cute_0001", "stickers/cute/icons/icon_2.png",
                    "stickers/cute/2.png"));
            items.add(createItem(context, "cute_0002", "stickers/cute/icons/icon_3.png",
                    "stickers/cute/3.png"));
            items.add(createItem(context, "cute_0003", "stickers/cute/icons/icon_4.png",
                    "stickers/cute/4.png"));
            items.add(createItem(context, "cute_0004", "stickers/cute/icons/icon_5.png",
                    "stickers/cute/5.png"));
            items.add(createItem(context, "cute_0005", "stickers/cute/icons/icon_6.png",
                    "stickers/cute/6.png"));
            items.add(createItem(context, "cute_0006", "stickers/cute/icons/icon_7.png",
                    "stickers/cute/7.png"));
            items.add(createItem(context, "cute_0007", "stickers/cute/icons/icon_8.png",
                    "stickers/cute/8.png"));
            items.add(createItem(context, "cute_0008", "stickers/cute/icons/icon_9.png",
                    "stickers/cute/9.png"));
            items.add(createItem(context, "cute_0009", "stickers/cute/icons/icon_10.png",
                    "stickers/cute/10.png"));
            items.add(createItem(context, "cute_0010", "stickers/cute/icons/icon_11.png",
                    "stickers/cute/11.png"));
            items.add(createItem(context, "cute_0011", "stickers/cute/icons/icon_12.png",
                    "stickers/cute/12.png"));
            items.add(createItem(context, "cute_0012", "stickers/cute/icons/icon_13.png",
                    "stickers/cute/13.png"));
            items.add(createItem(context, "cute_0013", "stickers/cute/icons/icon_14.png",
                    "stickers/cute/14.png"));
            items.add(createItem(context, "cute_0014", "stickers/cute/icons/icon_15.png",
                    "stickers/cute/15.png"));
            items.add(createItem(context, "cute_0015", "stickers/cute/icons/icon_16.png",
                    "stickers/cute/16.png"));
            items.add(createItem(context, "cute_0016", "stickers/cute/icons/icon_17.png",
                    "stickers/cute/17.png"));
            items.add(createItem(context, "cute_0017", "stickers/cute/icons/icon_18.png",
                    "stickers/cute/18.png"));
            items.add(createItem(context, "cute_0018", "stickers/cute/icons/icon_19.png",
                    "stickers/cute/19.png"));
            // Last cute item, file number 20.
            items.add(createItem(context, "cute_0019", "stickers/cute/icons/icon_20.png",
                    "stickers/cute/20.png"));
        }else if (storeGroups != null && this.groupIndex < storeGroups.size() + 3) {
            OnlineResGroup asg = storeGroups.get(this.groupIndex - 3);
            addNumberedItems(asg);
        }
    }

    private void addNumberedItems(OnlineResGroup asg) {
        // A group that is not downloaded adds nothing, so the list stays empty and getCount
        // returns 0.
        if (asg.isDownloaded()) {
            File f = new File(asg.getLocalPath());
            // File.list returns null when the path is not a readable folder, and then nothing is
            // added.
            String[] names = f.list();
            List<Integer> subfolderIds = new ArrayList<Integer>();
            if (names != null) {
                for (String s : names) {
                    // Only names made entirely of digits count as sticker folders. Other entries,
                    // such as group_icon.pdata, are skipped.
                    if (isNumeric(s)) {
                        subfolderIds.add(Integer.valueOf(s));
                    }
                }
                // Sorting as integers puts 9 before 10, where sorting the raw names as strings
                // would put "10" first.
                Collections.sort(subfolderIds);
                for (int i : subfolderIds) {
                    // Each item is named from the group name, the "_name_" infix and the folder
                    // number. A group named g with folder 12 gives g_name_12, with files
                    // 12/icon.pdata and 12/main.pdata under the group's local path.
                    String resourcePrefix = asg.getName() + "_name_";
                    StickerResource ri = createItem(context, resourcePrefix + i, asg.getLocalPath() + "/"
                            + i + "/" + "icon.pdata", asg.getLocalPath() + "/" + i + "/" + "main.pdata");
                    // CACHE replaces the ASSERT type that createItem sets for both image and icon.
                    // The built-in items keep ASSERT.
                    ri.setImageType(ResourceType.CACHE);
                    ri.setIconType(ResourceType.CACHE);
                    items.add(ri);
                }
            }
        }
    }

    private boolean isNumeric(String str) {
        // Any non-digit returns false at once, and an empty string returns true. Character.isDigit
        // accepts any Unicode digit, not only 0 to 9.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * Builds one resource with both icon and image typed ASSERT. Callers that need another type
     * change it after this returns.
     */
    protected StickerResource createItem(Context paramContext, String uri,
                                         String thumbPath, String fullPath) {
        StickerResource ri = new StickerResource();
        // The context field is used, not paramContext, so the constructor assigns the field before
        // the first call.
        ri.setContext(context);
        ri.setName(uri);
        ri.setIconFileName(thumbPath);
        ri.setIconType(ResourceType.ASSERT);
        ri.setImageFileName(fullPath);
        ri.setImageType(ResourceType.ASSERT);
        return ri;
    }

    @Override
    public int getCount() {
        // Zero when the group index matched no branch or the store group had no numeric folders.
        return items.size();
    }

    @Override
    public ResourceItem getResourceItem(int i) {
        // Passes straight through List.get, so an index outside 0 to getCount minus 1 throws
        // IndexOutOfBoundsException.
        return items.get(i);
    }

}
