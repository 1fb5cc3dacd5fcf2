/*
 * Scans the app's material folder on disk for info files and keeps per-group results in a static
 * map. load creates the map on first use and stores what getMaterials returns under the group
 * name, replacing any earlier entry for that group. getMaterials picks the folder and walks it
 * through collectInfoFiles, which gathers the paths of matching files, and then logs each path.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.material;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.win.lib.onlinestore.data.OnlineResGroup;

public class MaterialLoader {

    /**
     * Shared by all callers, keyed by group name and created lazily by load.
     */
    private static Map<String, List<OnlineResGroup>> cache;
    private static String basePath;


    public static void load(Context context, String group) {
        if (cache == null) {
            cache = new HashMap<String, List<OnlineResGroup>>();
        }
        List<OnlineResGroup> items = getMaterials(context, group);
        cache.put(group, items);
    }

    public static List<OnlineResGroup> getMaterials(Context context, String group) {
        List<String> inCollecteds = new ArrayList<String>();

        List<OnlineResGroup> items = new ArrayList<OnlineResGroup>();
        // getFilesDir is used first. If it is null, a relative folder named from the package name,
        // with dots turned to underscores, is used instead and created if it is missing.
        File filesPath = context.getFilesDir();
        if (filesPath == null) {
            filesPath = new File(context.getPackageName().replace('.', '_') + "/");
            if (!filesPath.exists()) {
                filesPath.mkdirs();
            }
        }
        String basePath = filesPath.getAbsolutePath();
        /**
         * 素材目录：
         */
        try {
            // Without a group the whole material folder is scanned; otherwise only that group's
            // subfolder is scanned.
            if (group == "" || group == null) {
                collectInfoFiles(
                        basePath + "/material",
                        inCollecteds);
            } else {

                collectInfoFiles(
                        basePath + "/material/" + group,
                        inCollecteds);
            }

            for (String pathName : inCollecteds) {
                Log.i("SquareMaker", "pathName:"+pathName);
            }

        } catch (Exception e) {
            // Failures while scanning are printed rather than thrown, so the caller still gets a
            // list back.
            ThrowableExtension.printStackTrace(e);
        }

        return items;
    }


    /**
     * Depth-first walk that collects the absolute paths of files whose name contains JSONInfo.txt,
     * for example material/a/b/JSONInfo.txt. A folder that is missing or empty, where listFiles
     * gives null or no entries, adds nothing, and a null target list ends the walk at once.
     */
    private static void collectInfoFiles(String rootPath, List<String> infoFiles) {
        if (infoFiles == null)
            return;
        try {
            File rootFile = new File(rootPath);
            File[] files = rootFile.listFiles();
            if (files == null || files.length <= 0)
                return;

            for (int i = 0, size = files.length; i < size; i++) {
                File file = files[i];
                if (file.isDirectory()) {
                    collectInfoFiles(file.getAbsolutePath(), infoFiles);
                } else {
                    String name = file.getName();
                    if (name.contains("JSONInfo.txt")) {
                        infoFiles.add(file.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


}
