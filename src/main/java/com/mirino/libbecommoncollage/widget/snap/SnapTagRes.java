package com.mirino.libbecommoncollage.widget.snap;

import android.graphics.Bitmap;

import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.ResourceItem;

/**
 * A snap tag: an image above the caption, and where in it (textTop, in the image's pixels) the
 * caption starts. The tag named "framenone" has no image: the caption is a plain strip.
 */
public class SnapTagRes extends ResourceItem {
    public static final String NONE = "framenone";

    private String iconFileName;
    private String tagFileName;
    private int textTop;
    private int tagWidth;
    private int tagHeight;
    private Bitmap tagBitmap;

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public String getTagFileName() {
        return tagFileName;
    }

    public void setTagFileName(String tagFileName) {
        this.tagFileName = tagFileName;
    }

    public void setTextTop(int textTop) {
        this.textTop = textTop;
    }

    public int getTextTop() {
        return textTop;
    }

    public int getTagWidth() {
        return tagWidth;
    }

    public int getTagHeight() {
        return tagHeight;
    }

    public Bitmap getTagBitmap() {
        return tagBitmap;
    }

    /** The loaded tag image; its size becomes the tag's size. */
    public void setTagBitmap(Bitmap tagBitmap) {
        this.tagBitmap = tagBitmap;
        tagWidth = tagBitmap.getWidth();
        tagHeight = tagBitmap.getHeight();
    }

    @Override
    public Bitmap getIconBitmap() {
        return BitmapDecoder.decodeAsset(getContext().getResources(), iconFileName);
    }
}
