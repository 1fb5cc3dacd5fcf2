package photoeditor.snapgrid.photocollage.material.sync;

import android.content.Context;

import org.win.lib.util.PreferencesUtil;

/**
 * The downloadable materials. No server is reached here: a refresh records when the list was last
 * brought up to date.
 */
public class MaterialLibrary {

    private static MaterialLibrary instance;

    public static synchronized MaterialLibrary getInstance() {
        if (instance == null) {
            instance = new MaterialLibrary();
        }
        return instance;
    }

    public void refresh(Context context) {
        PreferencesUtil.put(context, "material_library", "last_refresh", String.valueOf(System.currentTimeMillis()));
    }
}
