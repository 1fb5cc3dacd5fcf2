package org.cyvirix.libcommoncollage.activity;

/**
 * Holds the base size (px) a collage photo is decoded at.
 */
public class CollageActivity {
    public static int defaultSize = 960;
}
