/*
 * Reports whether the device runs Honeycomb or a later Android release.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget.crop;

import android.os.Build;

/**
 * 判断系统版本
 * 
 *
 */
public class HoneycombChecker {

    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
