package org.win.lib.onlinestore.manager;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.win.lib.onlinestore.data.OnlineResGroup;

/**
 * The groups of each store type. Groups live on this device, one folder each under
 * files/online_store/&lt;store type&gt;/ (the folder name is the group's name); nothing is fetched.
 */
public class OnlineResourceManager {
    private static final Map<String, List<OnlineResGroup>> groups = new HashMap<String, List<OnlineResGroup>>();

    /** Reads the store type's group folders, in name order. */
    public static void loadGroups(Context context, String storeType) {
        List<OnlineResGroup> list = new ArrayList<OnlineResGroup>();
        File[] dirs = new File(new File(context.getFilesDir(), "online_store"), storeType).listFiles();
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                if (dir.isDirectory()) {
                    list.add(new OnlineResGroup(dir.getName(), dir.getAbsolutePath(), readParams(new File(dir, "params"))));
                }
            }
        }
        synchronized (groups) {
            groups.put(storeType, list);
        }
    }

    public static List<OnlineResGroup> getGroups(String storeType) {
        synchronized (groups) {
            List<OnlineResGroup> list = groups.get(storeType);
            return list == null ? new ArrayList<OnlineResGroup>() : list;
        }
    }

    /** True when a group of the store is listed but not on the device yet. */
    public static boolean hasNewGroup(String storeType) {
        for (OnlineResGroup group : getGroups(storeType)) {
            if (!group.isDownloaded()) {
                return true;
            }
        }
        return false;
    }

    public static void release() {
        synchronized (groups) {
            groups.clear();
        }
    }

    private static Object[] readParams(File file) {
        List<Object> params = new ArrayList<Object>();
        if (file.isFile()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    params.add(line.trim());
                }
                reader.close();
            } catch (IOException e) {
                params.clear();
            }
        }
        return params.toArray();
    }
}
