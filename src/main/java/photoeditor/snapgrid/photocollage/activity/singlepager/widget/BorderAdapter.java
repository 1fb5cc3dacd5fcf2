/*
 * Builds a fixed catalog of ten border frame configurations from asset image paths and serves them
 * by position through the ResourceManager interface. The constructor fills the list once and in
 * order, so a border's index in the list is the position callers pass to getResourceItem. Each
 * border after the first goes through addBorder, which derives its asset folder, id and margins
 * from the border number and a row of borderPadding. It then hands these to addBorderItem, which
 * fills in a FrameConfig.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.ResourceItem.ResourceType;
import org.win.lib.resource.manager.ResourceManager;

import photoeditor.snapgrid.photocollage.activity.singlepager.square.frame.FrameConfig;
import photoeditor.snapgrid.photocollage.activity.singlepager.square.frame.ImageSource;

public class BorderAdapter implements ResourceManager {

    /**
     * Each row gives margins in left, top, right, bottom order. Rows are picked by index in
     * addBorder, so reordering rows changes which border gets which margins.
     */
    public static final int[][] borderPadding = {
            {20, 30, 20, 30},
            {14, 14, 14, 14},
            {8, 8, 8, 8},

            {10, 4, 10, 4},
            {4, 4, 4, 4},
            {15, 15, 15, 15},
            {40, 40, 40, 40},

            {80, 70, 80, 70},

            {28, 28, 28, 28},
            {30, 30, 30, 30}
    };

    /**
     * Filled by the constructor in creation order, and that order fixes each border's position.
     */
    List<FrameConfig> items = new ArrayList<>();

    public BorderAdapter(Context context) {
        super();
        // Border 00 uses the single image b.png for every edge and corner, with all margins zero.
        // It is added first, so it sits at position 0.
        items.add(addBorderItem(context, "b" + "00",
                "border/border" + "00" + "/" + "icon" + ".png",
                "border/border" + "00" + "/" + "b" + ".png",
                "border/border" + "00" + "/" + "b" + ".png",
                "border/border" + "00" + "/" + "b" + ".png",
                "border/border" + "00" + "/" + "b" + ".png",
                "border/border" + "00" + "/" + "b" + ".png",
                "border/border" + "00" + "/" + "b" + ".png",
                "border/border" + "00" + "/" + "b" + ".png",
                "border/border" + "00" + "/" + "b" + ".png",
                0, 0, 0, 0));
        addBorder(context, 1);
        addBorder(context, 2);
        addBorder(context, 3);

        // Borders 4 to 8 reuse the padding rows of other borders
        addBorder(context, 4, 8);

        addBorder(context, 5, 8);
        addBorder(context, 6, 8);

        addBorder(context, 7, 3);

        addBorder(context, 8, 3);

        addBorder(context, 9);
    }

    /**
     * Uses the row one below the border number. For border 1 that is row 0, which gives left 20,
     * top 30, right 20, bottom 30.
     */
    private void addBorder(Context context, int borderNumber) {
        addBorder(context, borderNumber, borderNumber - 1);
    }

    private void addBorder(Context context, int borderNumber, int paddingRow) {
        // The id has no zero padding, so border 3 yields id "b3" and folder "border/border3",
        // unlike the first border's "00".
        String borderId = "" + String.valueOf(borderNumber);
        // Each border folder must hold separate edge images l, r, t and b, corner images l-t, r-t,
        // l-b and r-b, and an icon.
        items.add(addBorderItem(context, "b" + borderId,
                "border/border" + borderId + "/" + "icon" + ".png",
                "border/border" + borderId + "/" + "l" + ".png",
                "border/border" + borderId + "/" + "r" + ".png",
                "border/border" + borderId + "/" + "t" + ".png",
                "border/border" + borderId + "/" + "b" + ".png",
                "border/border" + borderId + "/" + "l-t" + ".png",
                "border/border" + borderId + "/" + "r-t" + ".png",
                "border/border" + borderId + "/" + "l-b" + ".png",
                "border/border" + borderId + "/" + "r-b" + ".png",
                borderPadding[paddingRow][0], borderPadding[paddingRow][1],
                borderPadding[paddingRow][2], borderPadding[paddingRow][3]));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourceItem getResourceItem(int position) {
        // Valid positions run from 0 to getCount minus one. Any other value makes the ArrayList
        // throw IndexOutOfBoundsException.
        return items.get(position);
    }

    private FrameConfig addBorderItem(Context context, String id,
                                      String icon,
                                      String left,
                                      String right,
                                      String top,
                                      String bottom,
                                      String topLeft,
                                      String topRight,
                                      String bottomLeft,
                                      String bottomRight,
                                      int leftMargin, int topMargin, int rightMargin, int bottomMargin
    ) {
        // The icon and images are marked as asset resources, matching the asset-relative paths
        // passed in.
        FrameConfig item = new FrameConfig(context);
        item.setSource(ImageSource.ASSET);
        item.setId(id);
        item.setIconFileName(icon);
        item.setIconType(ResourceType.ASSERT);
        item.setImageType(ResourceType.ASSERT);
        item.setLeftPath(left);
        item.setRightPath(right);
        item.setTopPath(top);
        item.setBottomPath(bottom);
        item.setTopLeftPath(topLeft);
        item.setBottomLeftPath(bottomLeft);
        item.setTopRightPath(topRight);
        item.setBottomRightPath(bottomRight);
        item.setLeftMargin(leftMargin);
        item.setTopMargin(topMargin);
        item.setRightMargin(rightMargin);
        item.setBottomMargin(bottomMargin);
        return item;
    }

}
