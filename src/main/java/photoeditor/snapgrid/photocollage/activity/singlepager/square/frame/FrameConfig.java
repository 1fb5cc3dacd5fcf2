/*
 * Holds one frame's layout: the asset paths of its eight pieces (four corners and four sides), its
 * margins, an optional spacing, and the Context used to load the pieces. Each piece getter decodes
 * its asset anew through loadAsset from FrameResource, so every call returns a new bitmap that the
 * caller owns; FrameComposer recycles each one after drawing it. FrameComposer calls all eight
 * getters and reads the width of each result, so every path needs to be set to a decodable asset
 * before composing.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.frame;

import android.content.Context;
import android.graphics.Bitmap;

public class FrameConfig extends FrameResource {

    /**
     * A spacing above zero makes FrameComposer draw pieces at their decoded size; zero or less
     * selects the default half scale.
     */
    public int getSpacing() {
        return spacing;
    }
    /**
     * Margins are in units of FrameComposer's 2048-pixel reference square, not output pixels.
     */
    private int topMargin;
    private int bottomMargin;
    private int leftMargin;
    private int rightMargin;
    private String topPath;
    private String bottomPath;
    private String leftPath;
    private String rightPath;
    private String topLeftPath;
    private String bottomLeftPath;
    private String topRightPath;
    private String bottomRightPath;
    private int spacing;
    /**
     * Supplies the AssetManager each time a piece is loaded.
     */
    private Context context;

    public FrameConfig(Context context) {
        super();
        this.context = context;
    }

    /**
     * Returns null when no path was set; otherwise decodes the asset, which also yields null if
     * the file cannot be opened or decoded.
     */
    public Bitmap getBottomBitmap() {
        if (bottomPath != null) {
            return loadAsset(context, bottomPath);
        }
        return null;
    }



    public Bitmap getTopBitmap() {
        if (topPath != null) {
            return loadAsset(context, topPath);
        }
        return null;
    }


    public Bitmap getLeftBitmap() {
        if (leftPath != null) {
            return loadAsset(context, leftPath);
        }
        return null;
    }



    public Bitmap getRightBitmap() {
        if (rightPath != null) {
            return loadAsset(context, rightPath);
        }
        return null;
    }

    /**
     * Corner getters follow the same rule as the side getters: a new bitmap on each call, or null
     * without a path.
     */
    public Bitmap getTopLeftBitmap() {
        if (topLeftPath != null) {
            return loadAsset(context, topLeftPath);
        }
        return null;
    }

    public Bitmap getBottomLeftBitmap() {
        if (bottomLeftPath != null) {
            return loadAsset(context, bottomLeftPath);
        }
        return null;
    }


    public Bitmap getTopRightBitmap() {
        if (topRightPath != null) {
            return loadAsset(context, topRightPath);
        }
        return null;
    }


    public Bitmap getBottomRightBitmap() {
        if (bottomRightPath != null) {
            return loadAsset(context, bottomRightPath);
        }
        return null;
    }



    public void setLeftPath(String leftPath) {
        this.leftPath = leftPath;
    }


    public void setRightPath(String rightPath) {
        this.rightPath = rightPath;
    }

    public void setTopPath(String topPath) {
        this.topPath = topPath;
    }
    public void setTopLeftPath(String topLeftPath) {
        this.topLeftPath = topLeftPath;
    }
    public void setBottomLeftPath(String bottomLeftPath) {
        this.bottomLeftPath = bottomLeftPath;
    }
    public void setTopRightPath(String topRightPath) {
        this.topRightPath = topRightPath;
    }
    public void setBottomRightPath(String bottomRightPath) {
        this.bottomRightPath = bottomRightPath;
    }

    public void setBottomPath(String bottomPath) {
        this.bottomPath = bottomPath;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

}
