/*
 * Holds asset paths for the four corners and four edges of a frame, plus four margins, and hands
 * each piece out as a Bitmap decoded by AssetBackground.loadAsset. Every getter decodes anew, so
 * each call returns a separate bitmap that the caller may recycle. The margins start at 0, and
 * this class only reads them, through the getters that CollageRenderer.computeScale uses.
 */
package com.mirino.libfreecollage.render;

import android.content.Context;
import android.graphics.Bitmap;

public class TiledBackground extends AssetBackground {
    private String bottomEdgePath;
    private String topEdgePath;
    private String leftEdgePath;
    private String rightEdgePath;

    /**
     * Context for every asset load; it is fixed at construction.
     */
    private Context context;
    private String topLeftPath;
    private String bottomLeftPath;
    private String topRightPath;
    private String bottomRightPath;
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;

    public TiledBackground(Context context) {
        this.context = context;
    }

    /**
     * An unset path returns null without opening anything; a failed load also yields null.
     */
    public Bitmap getBottomEdge() {
        return this.bottomEdgePath != null ? loadAsset(context, this.bottomEdgePath) : null;
    }

    public Bitmap getTopEdge() {
        return this.topEdgePath != null ? loadAsset(context, this.topEdgePath) : null;
    }

    public Bitmap getLeftEdge() {
        return this.leftEdgePath != null ? loadAsset(context, this.leftEdgePath) : null;
    }

    public Bitmap getRightEdge() {
        return this.rightEdgePath != null ? loadAsset(context, this.rightEdgePath) : null;
    }

    public Bitmap getTopLeft() {
        return this.topLeftPath != null ? loadAsset(context, this.topLeftPath) : null;
    }

    public Bitmap getBottomLeft() {
        return this.bottomLeftPath != null ? loadAsset(context, this.bottomLeftPath) : null;
    }

    public Bitmap getTopRight() {
        return this.topRightPath != null ? loadAsset(context, this.topRightPath) : null;
    }

    public Bitmap getBottomRight() {
        return this.bottomRightPath != null ? loadAsset(context, this.bottomRightPath) : null;
    }

    /**
     * Setters only store the path; nothing is opened or checked until the matching getter runs.
     */
    public void setLeftEdge(String path) {
        this.leftEdgePath = path;
    }

    public void setRightEdge(String path) {
        this.rightEdgePath = path;
    }

    public void setTopEdge(String path) {
        this.topEdgePath = path;
    }

    public void setTopLeft(String path) {
        this.topLeftPath = path;
    }

    public void setBottomLeft(String path) {
        this.bottomLeftPath = path;
    }

    public void setTopRight(String path) {
        this.topRightPath = path;
    }

    public void setBottomRight(String path) {
        this.bottomRightPath = path;
    }

    public void setBottomEdge(String path) {
        this.bottomEdgePath = path;
    }

    /**
     * computeScale subtracts the margins from the 2048 reference side, which shrinks the area the
     * pieces are fitted to.
     */
    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getTopMargin() {
        return this.topMargin;
    }

    public int getRightMargin() {
        return this.rightMargin;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

}
