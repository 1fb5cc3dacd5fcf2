package com.mirino.libbecommoncollage;

/**
 * Sizes used by the template collage editor and the item counts of the four bundled background
 * groups (assets common_bg/bg0..bg3).
 */
public class BackgroundImages {
    public static int[] groups = {2, 2, 2, 2};

    /** The largest side a photo is decoded with: fewer photos get more pixels each. */
    public static int getImageSize(int baseSize, int imageCount) {
        if (imageCount <= 1) {
            return baseSize;
        }
        if (imageCount <= 4) {
            return baseSize * 3 / 4;
        }
        return baseSize / 2;
    }

    /** The side of the saved collage for a quality name ("small", "middle", "large"). */
    public static int getOutputSize(String quality) {
        if ("small".equals(quality)) {
            return 960;
        }
        if ("large".equals(quality)) {
            return 2048;
        }
        return 1280;
    }
}
