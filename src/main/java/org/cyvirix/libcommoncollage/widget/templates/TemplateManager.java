package org.cyvirix.libcommoncollage.widget.templates;

import android.content.Context;
import android.graphics.Point;

import com.mirino.libcollage.layout.CollageTemplates;

import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.collagelib.template.layout.CollagePoint;
import org.win.lib.collagelib.template.layout.CollageRegion;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The templates for a number of photos: those of CollageTemplates for 5 to 9 photos, plain grids
 * for 2 to 4, and for one photo the whole square and a frame of the photo's own shape.
 */
public class TemplateManager {
    private static final int SIZE = 3060;
    protected final List<CollageTemplate> templates = new ArrayList<>();

    public TemplateManager(Context context, int imageCount) {
        this(context, imageCount, 0, 0);
    }

    public TemplateManager(Context context, int imageCount, int imageWidth, int imageHeight) {
        CollageTemplates source = new CollageTemplates();
        switch (imageCount) {
            case 1:
                add("g1_1", new int[][]{{0, 0, SIZE, SIZE}});
                if (imageWidth > 0 && imageHeight > 0) {
                    int w = imageWidth >= imageHeight ? SIZE : SIZE * imageWidth / imageHeight;
                    int h = imageHeight >= imageWidth ? SIZE : SIZE * imageHeight / imageWidth;
                    add("g1_2", new int[][]{{(SIZE - w) / 2, (SIZE - h) / 2, (SIZE + w) / 2, (SIZE + h) / 2}});
                }
                break;
            case 2:
                add("g2_1", new int[][]{{0, 0, 1530, SIZE}, {1530, 0, SIZE, SIZE}});
                add("g2_2", new int[][]{{0, 0, SIZE, 1530}, {0, 1530, SIZE, SIZE}});
                break;
            case 3:
                add("g3_1", new int[][]{{0, 0, 1020, SIZE}, {1020, 0, 2040, SIZE}, {2040, 0, SIZE, SIZE}});
                add("g3_2", new int[][]{{0, 0, SIZE, 1020}, {0, 1020, SIZE, 2040}, {0, 2040, SIZE, SIZE}});
                add("g3_3", new int[][]{{0, 0, 1530, SIZE}, {1530, 0, SIZE, 1530}, {1530, 1530, SIZE, SIZE}});
                break;
            case 4:
                add("g4_1", new int[][]{{0, 0, 1530, 1530}, {1530, 0, SIZE, 1530}, {0, 1530, 1530, SIZE}, {1530, 1530, SIZE, SIZE}});
                add("g4_2", new int[][]{{0, 0, 765, SIZE}, {765, 0, 1530, SIZE}, {1530, 0, 2295, SIZE}, {2295, 0, SIZE, SIZE}});
                add("g4_3", new int[][]{{0, 0, SIZE, 2040}, {0, 2040, 1020, SIZE}, {1020, 2040, 2040, SIZE}, {2040, 2040, SIZE, SIZE}});
                break;
            case 5:
                source.addTemplates(templates, context, SIZE, SIZE, 0, 0);
                break;
            case 6:
                source.addTemplates2(templates, context, SIZE, SIZE, 0, 0);
                break;
            case 7:
                source.addTemplate3(templates, context, SIZE, SIZE, 0, 0);
                break;
            case 8:
                source.buildTemplates(templates, context, SIZE, SIZE, 0, 0);
                break;
            case 9:
                source.addTemplates4(templates, context, SIZE, SIZE, 0, 0);
                break;
            default:
                break;
        }
        for (CollageTemplate template : templates) {
            template.setContext(context);
        }
    }

    private void add(String name, int[][] rects) {
        List<CollageRegion> regions = new ArrayList<>();
        for (int[] r : rects) {
            List<CollagePoint> points = new ArrayList<>();
            points.add(point(r[0], r[1]));
            points.add(point(r[2], r[1]));
            points.add(point(r[2], r[3]));
            points.add(point(r[0], r[3]));
            regions.add(new CollageRegion(points, 10, SIZE, SIZE));
        }
        CollageTemplate template = new CollageTemplate();
        template.setName(name);
        template.setIconFileName("template/" + name + ".png");
        template.setIconType(ResourceItem.ResourceType.ASSERT);
        template.setImageFileName("template/" + name + ".png");
        template.setImageType(ResourceItem.ResourceType.ASSERT);
        template.setWidth(SIZE);
        template.setHeight(SIZE);
        template.setRegions(regions);
        template.setBitmapType(ResourceBitmap.FitType.TITLE);
        templates.add(template);
    }

    private static CollagePoint point(int x, int y) {
        CollagePoint point = new CollagePoint();
        point.setPoint(new Point(x, y));
        return point;
    }

    public int getCount() {
        return templates.size();
    }

    public CollageTemplate getTemplate(int index) {
        return index >= 0 && index < templates.size() ? templates.get(index) : null;
    }
}
