package org.win.lib.bitmap.output.save;

/** Where FileSaver writes: PICTURESAPPDIR is the folder named after the app under Pictures. */
public enum SaveLocation {
    PICTURESAPPDIR
}
