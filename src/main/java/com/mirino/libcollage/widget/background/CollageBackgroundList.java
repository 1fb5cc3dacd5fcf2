/*
 * Builds a fixed, position-indexed catalogue of collage background choices and serves it through
 * the ResourceManager count and lookup calls. A constructor picks one kind of list by an int code
 * and fills items once through the protected factory helpers. Each helper returns either a
 * ColorResource (a colour from a resource id or a raw colour int) or a CachedBitmapResource (icon
 * and image paths with their source types). Every item gets the stored context, a short label and
 * white label text on one shared background colour. Because the helpers read context, both
 * constructors assign it before adding any item.
 */
package com.mirino.libcollage.widget.background;

import android.content.Context;

import com.mirino.libcollage.R;
import com.mirino.libcollage.resource.background.CachedBitmapResource;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceBitmap.FitType;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.ResourceItem.ResourceType;
import org.win.lib.resource.manager.ResourceManager;

/**
 * Fixed catalogue of collage background choices, built in the constructor and served by position
 * through ResourceManager. Only the constructors fill items, so the list does not change after
 * construction.
 */
public class CollageBackgroundList implements ResourceManager {
    /**
     * Set once by the constructor and handed to every item built; the helpers also use it to look
     * up the label background colour, so it must be non-null before any item is created.
     */
    private Context context;
    /**
     * Holds the catalogue in display order, so the position an item is added at is the index
     * getResourceItem returns it for.
     */
    private List<ResourceItem> items = new ArrayList<ResourceItem>();

    // type: 0 = preset colours, 1 = white/black plus asset backgrounds, 2 = pattern items, 3 = mask items
    public CollageBackgroundList(Context context, int type) {
        // Must come before the first create call, since every helper dereferences context for its
        // label background colour.
        this.context = context;
        items.clear();

        // Adds 28 resource colours labelled from the third argument minus one: bg_fresh1 with 2
        // becomes "C1" and bg_fresh29 with 29 becomes "C28".
        if (type == 0) {
            items.add(createResourceItem("bg_fresh1", R.color.collage_bg_fresh1, 2));
            items.add(createResourceItem("bg_fresh2", R.color.collage_bg_fresh2, 3));
            items.add(createResourceItem("bg_fresh3", R.color.collage_bg_fresh3, 4));
            items.add(createResourceItem("bg_fresh4", R.color.collage_bg_fresh4, 5));
            items.add(createResourceItem("bg_fresh5", R.color.collage_bg_fresh5, 6));
            items.add(createResourceItem("bg_fresh6", R.color.collage_bg_fresh6, 7));
            items.add(createResourceItem("bg_fresh7", R.color.collage_bg_fresh7, 8));
            items.add(createResourceItem("bg_fresh8", R.color.collage_bg_fresh8, 9));
            items.add(createResourceItem("bg_fresh9", R.color.collage_bg_fresh9, 10));
            items.add(createResourceItem("bg_fresh10", R.color.collage_bg_fresh10, 11));
            items.add(createResourceItem("bg_fresh11", R.color.collage_bg_fresh11, 12));
            items.add(createResourceItem("bg_fresh12", R.color.collage_bg_fresh12, 13));
            items.add(createResourceItem("bg_fresh13", R.color.collage_bg_fresh13, 14));
            items.add(createResourceItem("bg_fresh14", R.color.collage_bg_fresh14, 15));
            items.add(createResourceItem("bg_fresh15", R.color.collage_bg_fresh15, 16));
            items.add(createResourceItem("bg_fresh16", R.color.collage_bg_fresh16, 17));
            items.add(createResourceItem("bg_fresh17", R.color.collage_bg_fresh17, 18));
            items.add(createResourceItem("bg_fresh18", R.color.collage_bg_fresh18, 19));
            items.add(createResourceItem("bg_fresh19", R.color.collage_bg_fresh19, 20));
            items.add(createResourceItem("bg_fresh20", R.color.collage_bg_fresh20, 21));
            items.add(createResourceItem("bg_fresh21", R.color.collage_bg_fresh21, 22));
            items.add(createResourceItem("bg_fresh22", R.color.collage_bg_fresh22, 23));
            items.add(createResourceItem("bg_fresh23", R.color.collage_bg_fresh23, 24));
            items.add(createResourceItem("bg_fresh24", R.color.collage_bg_fresh24, 25));
            items.add(createResourceItem("bg_fresh25", R.color.collage_bg_fresh25, 26));
            // The label comes from the third argument and not the key, so "C26" follows "C25" here
            // even though the key number jumps from 25 to 27.
            items.add(createResourceItem("bg_fresh27", R.color.collage_bg_fresh27, 27));
            items.add(createResourceItem("bg_fresh28", R.color.collage_bg_fresh28, 28));
            items.add(createResourceItem("bg_fresh29", R.color.collage_bg_fresh29, 29));
        }
        else if (type == 1) {
            // White with 2 and black with 3 give labels "C1" and "C2", so these two stay first in
            // the list.
            items.add(createResourceItem("bg_fresh0", R.color.white, 2));
            items.add(createResourceItem("bg_fresh30", R.color.black, 3));
            // An index of -1 makes createAssetItem label this entry "Color" instead of a numbered
            // pattern label; its icon and image use the same asset path.
            items.add(
                    createAssetItem("basic_color", FitType.TITLE, "common_bg" + "/" + "color_icon.png", "common_bg" + "/" + "color_icon.png",
                            -1));
            // The 29 asset items below pass indexes 0 to 28, which createAssetItem turns into
            // labels "P1" to "P29"; they all share the key "basic_01", so they differ only by path
            // and position. Type 1 thus holds 2 + 1 + 29 = 32 items.
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_61_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_61.jpg", 0));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_62_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_62.jpg", 1));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_7_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_7.jpg", 2));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_70_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_70.jpg", 3));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_71_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_71.jpg", 4));
            // The fit type passed here is SCALE while the entries above use TITLE; each entry's
            // value is stored unchanged by setFitType.
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_16_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_16.jpg", 5));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_33_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_33.jpg", 6));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_32_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_32.jpg", 7));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_50_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_50.jpg", 8));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_51_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_51.jpg", 9));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_52_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_52.jpg", 10));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_53_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_53.jpg", 11));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_60_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_60.jpg", 12));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_20_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_20.jpg", 13));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_21_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_21.jpg", 14));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_22_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_22.jpg", 15));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_23_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_23.jpg", 16));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_24_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_24.jpg", 17));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_25_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_25.jpg", 18));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_26_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_26.jpg", 19));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_31_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_31.jpg", 20));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_40_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_40.jpg", 21));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_41_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_41.jpg", 22));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_42_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_42.jpg", 23));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_43_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_43.jpg", 24));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_44_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_44.jpg", 25));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_45_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_45.jpg", 26));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_46_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_46.jpg", 27));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_30_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_30.jpg", 28));
        }
        else if (type == 2) {
            // Runs for i = 19 to 30, adding 12 items. For i = 19 the key and image name are
            // "basic_19", the icon is "common_bg/basic/basic_i_19.png", the index is 19 and
            // colorIndex is 0, so the label is "P1" and the sort order 0 + 19 = 19; i = 30 gives
            // "P12" and sort order 30.
            for (int i = 19; i < 31; ++i) {
                items.add(createPatternItem("basic_" + String.valueOf(i), FitType.TITLE,
                        "common_bg" + "/" + "basic" + "/" + "basic_i_" + String.valueOf(i) + ".png", i, "basic_" + String.valueOf(i),
                        i - 19));
            }
        }
        else if (type == 3) {
            // Runs for i = 1 to 18, adding 18 items. For i = 1 colorIndex is 0 and srcIndex is 1,
            // so the label is "M1", the sort order 0 + 1 = 1 and the index 1; i = 18 gives "M18"
            // with sort order and index 18. These sort orders 1 to 18 sit just below the pattern
            // range 19 to 30.
            for (int i = 1; i < 19; ++i) {
                items.add(
                        createMaskItem("basic_" + String.valueOf(i), FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_i_" + String.valueOf(i) + ".png",
                                "basic_" + String.valueOf(i), i - 1, i));
            }
        }
    }

    /**
     * Same codes as the other constructor for lists 0 and 1, plus list 2, with caller colours
     * added to lists 1 and 2. A listType other than 0, 1 or 2 leaves items empty.
     */
    public CollageBackgroundList(Context context, int listType, int[] colors) {
        this.context = context;
        items.clear();

        // colors is not read on this path, so it may be null here and the list matches the other
        // constructor's type 0.
        if (listType == 0) {
            items.add(createResourceItem("bg_fresh1", R.color.collage_bg_fresh1, 2));
            items.add(createResourceItem("bg_fresh2", R.color.collage_bg_fresh2, 3));
            items.add(createResourceItem("bg_fresh3", R.color.collage_bg_fresh3, 4));
            items.add(createResourceItem("bg_fresh4", R.color.collage_bg_fresh4, 5));
            items.add(createResourceItem("bg_fresh5", R.color.collage_bg_fresh5, 6));
            items.add(createResourceItem("bg_fresh6", R.color.collage_bg_fresh6, 7));
            items.add(createResourceItem("bg_fresh7", R.color.collage_bg_fresh7, 8));
            items.add(createResourceItem("bg_fresh8", R.color.collage_bg_fresh8, 9));
            items.add(createResourceItem("bg_fresh9", R.color.collage_bg_fresh9, 10));
            items.add(createResourceItem("bg_fresh10", R.color.collage_bg_fresh10, 11));
            items.add(createResourceItem("bg_fresh11", R.color.collage_bg_fresh11, 12));
            items.add(createResourceItem("bg_fresh12", R.color.collage_bg_fresh12, 13));
            items.add(createResourceItem("bg_fresh13", R.color.collage_bg_fresh13, 14));
            items.add(createResourceItem("bg_fresh14", R.color.collage_bg_fresh14, 15));
            items.add(createResourceItem("bg_fresh15", R.color.collage_bg_fresh15, 16));
            items.add(createResourceItem("bg_fresh16", R.color.collage_bg_fresh16, 17));
            items.add(createResourceItem("bg_fresh17", R.color.collage_bg_fresh17, 18));
            items.add(createResourceItem("bg_fresh18", R.color.collage_bg_fresh18, 19));
            items.add(createResourceItem("bg_fresh19", R.color.collage_bg_fresh19, 20));
            items.add(createResourceItem("bg_fresh20", R.color.collage_bg_fresh20, 21));
            items.add(createResourceItem("bg_fresh21", R.color.collage_bg_fresh21, 22));
            items.add(createResourceItem("bg_fresh22", R.color.collage_bg_fresh22, 23));
            items.add(createResourceItem("bg_fresh23", R.color.collage_bg_fresh23, 24));
            items.add(createResourceItem("bg_fresh24", R.color.collage_bg_fresh24, 25));
            items.add(createResourceItem("bg_fresh25", R.color.collage_bg_fresh25, 26));
            items.add(createResourceItem("bg_fresh27", R.color.collage_bg_fresh27, 27));
            items.add(createResourceItem("bg_fresh28", R.color.collage_bg_fresh28, 28));
            items.add(createResourceItem("bg_fresh29", R.color.collage_bg_fresh29, 29));
        }
        else if (listType == 1) {
            items.add(createResourceItem("bg_fresh0", R.color.white, 2));
            items.add(createResourceItem("bg_fresh30", R.color.black, 3));
            // Reads colors[0] to colors[2] with no guard, so list 1 needs a non-null array of at
            // least three entries or the indexing throws. These raw colour ints get labels "C3" to
            // "C5" (4 - 1 to 6 - 1), following white "C1" and black "C2"; list 1 then holds 35
            // items.
            items.add(createColorResourceItem(colors[0], "bg_fresh31", 4));
            items.add(createColorResourceItem(colors[1], "bg_fresh32", 5));
            items.add(createColorResourceItem(colors[2], "bg_fresh33", 6));
            items.add(
                    createAssetItem("basic_color", FitType.TITLE, "common_bg" + "/" + "color_icon.png", "common_bg" + "/" + "color_icon.png",
                            -1));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_61_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_61.jpg", 0));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_62_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_62.jpg", 1));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_7_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_7.jpg", 2));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_70_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_70.jpg", 3));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_71_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_71.jpg", 4));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_16_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_16.jpg", 5));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_33_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_33.jpg", 6));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_32_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_32.jpg", 7));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_50_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_50.jpg", 8));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_51_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_51.jpg", 9));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_52_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_52.jpg", 10));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_53_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_53.jpg", 11));
            items.add(createAssetItem("basic_01", FitType.TITLE, "common_bg" + "/" + "basic" + "/" + "basic_60_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_60.jpg", 12));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_20_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_20.jpg", 13));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_21_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_21.jpg", 14));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_22_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_22.jpg", 15));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_23_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_23.jpg", 16));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_24_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_24.jpg", 17));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_25_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_25.jpg", 18));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_26_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_26.jpg", 19));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_31_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_31.jpg", 20));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_40_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_40.jpg", 21));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_41_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_41.jpg", 22));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_42_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_42.jpg", 23));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_43_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_43.jpg", 24));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_44_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_44.jpg", 25));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_45_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_45.jpg", 26));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_46_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_46.jpg", 27));
            items.add(createAssetItem("basic_01", FitType.SCALE, "common_bg" + "/" + "basic" + "/" + "basic_30_i.png",
                    "common_bg" + "/" + "basic" + "/" + "basic_30.jpg", 28));
        }
        else if (listType == 2) {
            // List 2 starts with the same white and black entries as list 1 but has no asset
            // backgrounds.
            items.add(createResourceItem("bg_fresh0", R.color.white, 2));
            items.add(createResourceItem("bg_fresh30", R.color.black, 3));
            // With colors null or empty, only white and black are added, giving 2 items. Otherwise
            // the first three entries are read as labels "C3" to "C5", giving 5 items.
            if (colors != null && colors.length > 0) {
                items.add(createColorResourceItem(colors[0], "bg_fresh31", 4));
                items.add(createColorResourceItem(colors[1], "bg_fresh32", 5));
                items.add(createColorResourceItem(colors[2], "bg_fresh33", 6));
            }
        }
    }

    /**
     * Builds a mask entry whose icon is read as ResourceType.ASSERT from iconPath and whose image
     * is fetched as ResourceType.ONLINE under assertPath. The label uses the "M" prefix and
     * colorIndex + 1. The sort order is colorIndex + 1 and the index is srcIndex, so the type 3
     * loop gives item i the sort order i and the index i.
     */
    protected CachedBitmapResource createMaskItem(String key, FitType layout, String iconPath, String assertPath, int colorIndex, int srcIndex) {
        CachedBitmapResource itemBitmap = new CachedBitmapResource();
        itemBitmap.setContext(context);
        itemBitmap.setName(key);
        itemBitmap.setIconFileName(iconPath);
        itemBitmap.setIconType(ResourceType.ASSERT);
        itemBitmap.setImageFileName(assertPath);
        // The image source type differs from the icon's, so the icon shows from local assets while
        // the full image is named by the bare key string and not an asset path.
        itemBitmap.setImageType(ResourceType.ONLINE);
        itemBitmap.setFitType(layout);
        // A colorIndex of -1 yields the label "Color"; the sort order below still uses it and
        // becomes -1 + 1 = 0.
        if (colorIndex == -1) {
            itemBitmap.setShowText("Color");
        }
        else {
            itemBitmap.setShowText("M" + (colorIndex + 1));
        }
        // Offset by one so the first mask (colorIndex 0) sorts at 1, matching its "M1" label.
        itemBitmap.setSortOrder(colorIndex + 1);
        itemBitmap.setIndex(srcIndex);
        itemBitmap.setTextVisible(true);
        // -1 is the Android colour int 0xFFFFFFFF, opaque white.
        itemBitmap.setTextColor(-1);
        // Read from the context's resources on each call; every helper uses this same colour
        // resource for its label background.
        itemBitmap.setTextBackgroundColor(context.getResources().getColor(R.color.collage_new_text_bg_color));
        return itemBitmap;
    }

    /**
     * Same setup as createMaskItem, with the icon from ASSERT and the image from ONLINE. It
     * differs in three ways: the label prefix is "P", the sort order is offset by 19, and the
     * index comes from resourceId rather than a separate source index.
     */
    protected CachedBitmapResource createPatternItem(String key, FitType layout, String iconPath, int resourceId, String assertPath,
            int colorIndex) {
        CachedBitmapResource itemBitmap = new CachedBitmapResource();
        itemBitmap.setContext(context);
        itemBitmap.setName(key);
        itemBitmap.setIconFileName(iconPath);
        itemBitmap.setIconType(ResourceType.ASSERT);
        itemBitmap.setImageFileName(assertPath);
        itemBitmap.setImageType(ResourceType.ONLINE);
        itemBitmap.setFitType(layout);
        if (colorIndex == -1) {
            itemBitmap.setShowText("Color");
        }
        else {
            itemBitmap.setShowText("P" + (colorIndex + 1));
        }
        // Offset by 19 so patterns follow the masks' sort orders 1 to 18; colorIndex 0 sorts at
        // 19. A -1 index would give 18.
        itemBitmap.setSortOrder(colorIndex + 19);
        // The type 2 loop passes its counter here, so patterns carry indexes 19 to 30 and the
        // masks carry 1 to 18.
        itemBitmap.setIndex(resourceId);
        itemBitmap.setTextVisible(true);
        itemBitmap.setTextColor(-1);
        itemBitmap.setTextBackgroundColor(context.getResources().getColor(R.color.collage_new_text_bg_color));
        return itemBitmap;
    }

    /**
     * Unlike the other bitmap helpers, this one reads both the icon and the full image as ASSERT
     * paths. It sets no sort order or index, so items built here keep whatever values
     * CachedBitmapResource starts with.
     */
    protected CachedBitmapResource createAssetItem(String key, FitType layout, String iconPath, String assertPath, int colorIndex) {
        CachedBitmapResource itemBitmap = new CachedBitmapResource();
        itemBitmap.setContext(context);
        itemBitmap.setName(key);
        itemBitmap.setIconFileName(iconPath);
        itemBitmap.setIconType(ResourceType.ASSERT);
        itemBitmap.setImageFileName(assertPath);
        // Here the image path is a full asset path such as "common_bg/basic/basic_61.jpg", not a
        // bare key as in the ONLINE-sourced mask and pattern items.
        itemBitmap.setImageType(ResourceType.ASSERT);
        itemBitmap.setFitType(layout);
        if (colorIndex == -1) {
            itemBitmap.setShowText("Color");
        }
        else {
            // Shares the "P" prefix with createPatternItem, so asset index 0 and pattern
            // colorIndex 0 both show "P1"; they appear in different lists.
            itemBitmap.setShowText("P" + (colorIndex + 1));
        }
        itemBitmap.setTextVisible(true);
        itemBitmap.setTextColor(-1);
        itemBitmap.setTextBackgroundColor(context.getResources().getColor(R.color.collage_new_text_bg_color));
        return itemBitmap;
    }

    /**
     * Wraps a raw colour value, not a resource id, in a ColorResource; the second constructor uses
     * it for caller-supplied colours.
     */
    protected ColorResource createColorResourceItem(int colorId, String key, int colorIndex) {
        ColorResource colorResource = new ColorResource();
        colorResource.setContext(context);
        colorResource.setName(key);
        // The argument is stored as the colour value itself via setColor, unlike
        // createResourceItem, which stores a resource id via setColorId.
        colorResource.setColor(colorId);
        // The label is the index minus one, so the callers' 4, 5 and 6 become "C3", "C4" and "C5",
        // continuing after white "C1" and black "C2".
        colorResource.setShowText("C" + (colorIndex - 1));
        colorResource.setTextVisible(true);
        colorResource.setTextColor(-1);
        colorResource.setTextBackgroundColor(context.getResources().getColor(R.color.collage_new_text_bg_color));
        return colorResource;
    }

    /**
     * Builds a ColorResource that refers to a colour resource id; the colour value is not read
     * here.
     */
    protected ColorResource createResourceItem(String key, int resId, int colorIndex) {
        ColorResource resBitmap = new ColorResource();
        resBitmap.setContext(context);
        resBitmap.setName(key);
        resBitmap.setColorId(resId);
        // Index 2 gives "C1", which is why every list starts its colour indexes at 2.
        resBitmap.setShowText("C" + (colorIndex - 1));
        resBitmap.setTextVisible(true);
        resBitmap.setTextColor(-1);
        resBitmap.setTextBackgroundColor(context.getResources().getColor(R.color.collage_new_text_bg_color));
        return resBitmap;
    }

    @Override
    public int getCount() {
        // Zero when a constructor got an unhandled type code, or list 2 without caller colours
        // gives 2; the other lists give 28, 32 or 35 items, the pattern list 12 and the mask list
        // 18.
        return items.size();
    }

    @Override
    public ResourceItem getResourceItem(int index) {
        // Returns the item at that position in insertion order; the index must be in 0 to
        // getCount() - 1, since ArrayList.get throws IndexOutOfBoundsException otherwise,
        // including on an empty list.
        return items.get(index);
    }
}
