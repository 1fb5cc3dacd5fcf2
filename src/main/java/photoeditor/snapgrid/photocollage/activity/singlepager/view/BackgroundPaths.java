/*
 * Holds two shared locations for backgrounds: a server URL prefix to which a background name is
 * appended, and a hidden directory under external storage.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.view;

import android.os.Environment;

public class BackgroundPaths {
    public static String backgroundUrl = "http://s1.bg-server.example/api/public/SquareMaker/getBg?bg_name=";
    public static String backgroundDir = Environment.getExternalStorageDirectory().getPath()
            + "/.tmp/" + ".appdata/bg";

}
