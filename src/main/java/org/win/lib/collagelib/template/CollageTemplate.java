package org.win.lib.collagelib.template;

import org.win.lib.collagelib.template.layout.CollageRegion;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;

import java.util.List;

/**
 * A collage template: its regions on a width x height grid, plus the icon shown in the strip.
 */
public class CollageTemplate extends ResourceBitmap {
    private List<CollageRegion> regions;
    private int width;
    private int height;
    private int border;
    private int groupId;
    private int backgroundColor;
    private int category;
    private ResourceBitmap.FitType bitmapType;
    private String folderPath;
    private String infoPath;
    private ResourceItem.ResourceType sourceType;

    public void setRegions(List<CollageRegion> regions) {
        this.regions = regions;
    }

    public List<CollageRegion> getRegions() {
        return regions;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setBorder(int border) {
        this.border = border;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setBitmapType(ResourceBitmap.FitType type) {
        this.bitmapType = type;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setInfoPath(String infoPath) {
        this.infoPath = infoPath;
    }

    public void setSourceType(ResourceItem.ResourceType sourceType) {
        this.sourceType = sourceType;
    }
}
