package com.mirino.libbecommoncollage;

import org.win.lib.collagelib.template.CollageTemplate;

/**
 * The template collage editor's settings, shared by its bars: borders, template, shadow, blur,
 * frame and scale choices and the collage size. reset() brings back the defaults.
 */
public class CollageConfig {
    private static int outerBorder;
    private static int innerBorder;
    private static int cornerRadius;
    private static int templateIndex;
    private static CollageTemplate template;
    private static boolean shadow;
    private static int backgroundOption;
    private static int blurIndex;
    private static int blurProgress;
    private static int frameIndex;
    private static boolean frameEnabled;
    private static int scaleIndex;
    private static int width;
    private static int height;

    static {
        reset();
    }

    public static void reset() {
        outerBorder = 10;
        innerBorder = 10;
        cornerRadius = 0;
        templateIndex = 0;
        template = null;
        shadow = false;
        backgroundOption = 0;
        blurIndex = -2;
        blurProgress = 50;
        frameIndex = 0;
        frameEnabled = false;
        scaleIndex = 0;
    }

    public static int getOuterBorder() {
        return outerBorder;
    }

    public static int getInnerBorder() {
        return innerBorder;
    }

    public static int getCornerRadius() {
        return cornerRadius;
    }

    /** Kept by the collage view, so another template or a return to the screen keeps them. */
    public static void setBorders(int outer, int inner, int radius) {
        outerBorder = outer;
        innerBorder = inner;
        cornerRadius = radius;
    }

    public static int getTemplateIndex() {
        return templateIndex;
    }

    public static void setTemplateIndex(int index) {
        templateIndex = index;
    }

    public static CollageTemplate getTemplate() {
        return template;
    }

    public static void setTemplate(CollageTemplate t) {
        template = t;
    }

    public static boolean isShadowEnabled() {
        return shadow;
    }

    public static void setShadowEnabled(boolean enabled) {
        shadow = enabled;
    }

    public static int getBackgroundOption() {
        return backgroundOption;
    }

    public static int getBlurIndex() {
        return blurIndex;
    }

    public static void setBlurIndex(int index) {
        blurIndex = index;
    }

    public static int getBlurProgress() {
        return blurProgress;
    }

    public static void setBlurProgress(int progress) {
        blurProgress = progress;
    }

    public static int getFrameIndex() {
        return frameIndex;
    }

    public static void setFrameIndex(int index) {
        frameIndex = index;
    }

    public static void setFrameEnabled(boolean enabled) {
        frameEnabled = enabled;
    }

    public static int getFrameStyle() {
        return frameEnabled ? frameIndex : 0;
    }

    public static int getScaleIndex() {
        return scaleIndex;
    }

    public static void setScaleIndex(int index) {
        scaleIndex = index;
    }

    public static void setCollageSize(int h, int w) {
        height = h;
        width = w;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }
}
