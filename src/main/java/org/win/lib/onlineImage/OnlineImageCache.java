package org.win.lib.onlineImage;

import java.io.File;

/**
 * The folder for cached image files: "online_image" in the temporary folder (the app's cache).
 * Online images are read from here; nothing is downloaded.
 */
public class OnlineImageCache {

    /** The folder's path, ending with a separator so that a file name can be appended. */
    public static String getCacheDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "online_image");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Where an online image is kept: its address turned into a file name, in the cache folder. */
    public static File getCacheFile(String url) {
        return new File(getCacheDir() + url.replaceAll("[^A-Za-z0-9._-]", "_"));
    }
}
