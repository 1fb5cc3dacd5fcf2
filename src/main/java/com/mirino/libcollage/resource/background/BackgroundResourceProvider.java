/*
 * Serves a fixed in-memory list of bundled background resources through the resource manager
 * interface. The constructor fills the list once for a type code, and getCount and getResourceItem
 * index into it. Every entry is built by createResource with the stored context and asset-marked
 * icon and image paths. Type codes 65280 to 65286 each select one group of entries by exact match,
 * while -1 combines all seven groups in order.
 */
package com.mirino.libcollage.resource.background;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceBitmap.FitType;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.ResourceItem.ResourceType;
import org.win.lib.resource.manager.ResourceManager;

public class BackgroundResourceProvider implements ResourceManager {

    /**
     * Filled only by loadResources, and index positions follow the order of the add calls.
     */
    List<ResourceBitmap> resources = new ArrayList<>();

    private Context context;

    /**
     * The list is complete as soon as the constructor returns, and the type cannot be changed
     * later.
     */
    public BackgroundResourceProvider(Context context, int type) {
        this.context = context;
        loadResources(type);
    }

    /**
     * Whatever the parameter names say, the third argument becomes the icon file name and the
     * fourth the image file name. Both are marked as asset paths, and kind sets the fit type.
     */
    protected ResourceBitmap createResource(String name, FitType kind, String path, String iconPath) {

        ResourceBitmap resource = new ResourceBitmap();
        resource.setContext(context);
        resource.setName(name);
        resource.setIconFileName(path);
        resource.setIconType(ResourceType.ASSERT);
        resource.setImageFileName(iconPath);
        resource.setImageType(ResourceType.ASSERT);
        resource.setFitType(kind);

        return resource;
    }

    @Override
    public int getCount() {
        // The count depends on the constructor's type: 65284 gives 12, 65282 gives 5, and -1 gives
        // 49.
        return resources.size();
    }

    @Override
    public ResourceItem getResourceItem(int index) {
        // Throws for any index outside 0 to getCount minus 1.
        return resources.get(index);
    }

    // A type of -1 loads every group.
    private void loadResources(int type) {

        // Clearing first means the list holds only the groups chosen for this type.
        resources.clear();

        // Each group's test is independent, so -1 passes every test and adds 7, 5, 5, 7, 12, 7 and
        // 6 entries in turn, 49 in all. Any code other than -1 and 65280 to 65286 leaves the list
        // empty.
        if (type == 65280 || type == -1) {
            // This first group passes an empty image path and has a single icon file under
            // bg/total for each entry.
            resources.add(createResource("color", FitType.TITLE, "bg/total/color.png", ""));
            resources.add(createResource("grid", FitType.TITLE, "bg/total/grid.png", ""));
            resources.add(createResource("dot", FitType.TITLE, "bg/total/dot.png", ""));
            resources.add(createResource("simple", FitType.TITLE, "bg/total/simple.png", ""));
            resources.add(createResource("graph", FitType.TITLE, "bg/total/graph.png", ""));
            resources.add(createResource("line", FitType.TITLE, "bg/total/line.png", ""));
            resources.add(createResource("texture", FitType.TITLE, "bg/total/texture.png", ""));
        }

        // Type 65281 fails the first test and adds only these five grid entries, so getCount
        // returns 5.
        if (type == 65281 || type == -1) {

            // From here on, each entry pairs a PNG icon ending in _i with a JPEG image of the same
            // number in the same folder.
            resources.add(createResource("grid_03", FitType.TITLE, "bg/grid/03_i.png", "bg/grid/03.jpg"));
            resources.add(createResource("grid_04", FitType.TITLE, "bg/grid/04_i.png", "bg/grid/04.jpg"));
            resources.add(createResource("grid_21", FitType.TITLE, "bg/grid/21_i.png", "bg/grid/21.jpg"));
            resources.add(createResource("grid_51", FitType.TITLE, "bg/grid/51_i.png", "bg/grid/51.jpg"));
            resources.add(createResource("grid_54", FitType.TITLE, "bg/grid/54_i.png", "bg/grid/54.jpg"));

        }

        if (type == 65282 || type == -1) {

            resources.add(createResource("dot_14", FitType.TITLE, "bg/dot/14_i.png", "bg/dot/14.jpg"));
            resources.add(createResource("dot_15", FitType.TITLE, "bg/dot/15_i.png", "bg/dot/15.jpg"));
            resources.add(createResource("dot_40", FitType.TITLE, "bg/dot/40_i.png", "bg/dot/40.jpg"));
            resources.add(createResource("dot_53", FitType.TITLE, "bg/dot/53_i.png", "bg/dot/53.jpg"));
            resources.add(createResource("dot_57", FitType.TITLE, "bg/dot/57_i.png", "bg/dot/57.jpg"));

        }

        if (type == 65283 || type == -1) {

            resources.add(createResource("simple_04", FitType.TITLE, "bg/simple/04_i.png", "bg/simple/04.jpg"));
            resources.add(createResource("simple_07", FitType.TITLE, "bg/simple/07_i.png", "bg/simple/07.jpg"));
            resources.add(createResource("simple_08", FitType.TITLE, "bg/simple/08_i.png", "bg/simple/08.jpg"));
            resources.add(createResource("simple_11", FitType.TITLE, "bg/simple/11_i.png", "bg/simple/11.jpg"));
            resources.add(createResource("simple_12", FitType.TITLE, "bg/simple/12_i.png", "bg/simple/12.jpg"));
            resources.add(createResource("simple_13", FitType.TITLE, "bg/simple/13_i.png", "bg/simple/13.jpg"));
            resources.add(createResource("simple_14", FitType.TITLE, "bg/simple/14_i.png", "bg/simple/14.jpg"));
        }

        if (type == 65284 || type == -1) {

            // This is the largest group, with twelve entries.
            resources.add(createResource("graph_01", FitType.TITLE, "bg/graph/01_i.png", "bg/graph/01.jpg"));
            resources.add(createResource("graph_12", FitType.TITLE, "bg/graph/12_i.png", "bg/graph/12.jpg"));
            resources.add(createResource("graph_19", FitType.TITLE, "bg/graph/19_i.png", "bg/graph/19.jpg"));
            resources.add(createResource("graph_54", FitType.TITLE, "bg/graph/54_i.png", "bg/graph/54.jpg"));
            resources.add(createResource("graph_55", FitType.TITLE, "bg/graph/55_i.png", "bg/graph/55.jpg"));
            resources.add(createResource("graph_56", FitType.TITLE, "bg/graph/56_i.png", "bg/graph/56.jpg"));
            resources.add(createResource("graph_57", FitType.TITLE, "bg/graph/57_i.png", "bg/graph/57.jpg"));
            resources.add(createResource("graph_59", FitType.TITLE, "bg/graph/59_i.png", "bg/graph/59.jpg"));
            resources.add(createResource("graph_60", FitType.TITLE, "bg/graph/60_i.png", "bg/graph/60.jpg"));
            resources.add(createResource("graph_62", FitType.TITLE, "bg/graph/62_i.png", "bg/graph/62.jpg"));
            resources.add(createResource("graph_66", FitType.TITLE, "bg/graph/66_i.png", "bg/graph/66.jpg"));
            resources.add(createResource("graph_75", FitType.TITLE, "bg/graph/75_i.png", "bg/graph/75.jpg"));

        }

        if (type == 65285 || type == -1) {

            resources.add(createResource("line_06", FitType.TITLE, "bg/line/06_i.png", "bg/line/06.jpg"));
            resources.add(createResource("line_07", FitType.TITLE, "bg/line/07_i.png", "bg/line/07.jpg"));
            resources.add(createResource("line_10", FitType.TITLE, "bg/line/10_i.png", "bg/line/10.jpg"));
            resources.add(createResource("line_13", FitType.TITLE, "bg/line/13_i.png", "bg/line/13.jpg"));
            resources.add(createResource("line_15", FitType.TITLE, "bg/line/15_i.png", "bg/line/15.jpg"));
            resources.add(createResource("line_18", FitType.TITLE, "bg/line/18_i.png", "bg/line/18.jpg"));
            resources.add(createResource("line_20", FitType.TITLE, "bg/line/20_i.png", "bg/line/20.jpg"));

        }

        if (type == 65286 || type == -1) {

            resources.add(createResource("texture_03", FitType.TITLE, "bg/texture/03_i.png", "bg/texture/03.jpg"));
            resources.add(createResource("texture_09", FitType.TITLE, "bg/texture/09_i.png", "bg/texture/09.jpg"));
            resources.add(createResource("texture_10", FitType.TITLE, "bg/texture/10_i.png", "bg/texture/10.jpg"));
            resources.add(createResource("texture_11", FitType.TITLE, "bg/texture/11_i.png", "bg/texture/11.jpg"));
            resources.add(createResource("texture_13", FitType.TITLE, "bg/texture/13_i.png", "bg/texture/13.jpg"));
            resources.add(createResource("texture_14", FitType.TITLE, "bg/texture/14_i.png", "bg/texture/14.jpg"));

        }

    }

}
