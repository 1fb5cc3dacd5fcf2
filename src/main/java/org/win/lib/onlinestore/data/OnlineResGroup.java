package org.win.lib.onlinestore.data;

import java.io.File;

/**
 * A group of store resources kept in a folder on this device: its files, and the parameters the
 * store gives it (the lines of the folder's "params" file).
 */
public class OnlineResGroup {
    private final String name;
    private final String localPath;
    private final Object[] params;

    public OnlineResGroup(String name, String localPath, Object[] params) {
        this.name = name;
        this.localPath = localPath;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public Object[] getParams() {
        return params;
    }

    public boolean isDownloaded() {
        return new File(localPath).isDirectory();
    }
}
