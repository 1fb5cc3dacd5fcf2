/*
 * Lists the two image sources, ASSET and RES.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.frame;

/**
 * 图片来源
 */
public enum ImageSource {
    ASSET, RES
}
