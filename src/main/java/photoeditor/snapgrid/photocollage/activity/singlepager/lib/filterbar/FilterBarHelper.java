package photoeditor.snapgrid.photocollage.activity.singlepager.lib.filterbar;

import android.content.Context;

/**
 * The filter picked in the filter bar: its level and its name.
 */
public class FilterBarHelper {
    private final Context context;
    private final int level;
    private final String name;

    public FilterBarHelper(Context context, int level, String name) {
        this.context = context;
        this.level = level;
        this.name = name;
    }
}
