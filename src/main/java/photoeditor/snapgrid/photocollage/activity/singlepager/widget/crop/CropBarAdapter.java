package photoeditor.snapgrid.photocollage.activity.singlepager.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import org.win.lib.resource.manager.MapResourceManager;

import photoeditor.snapgrid.photocollage.R;

/**
 * The crop ratios of the crop bar. An item's id is its index in {@link #RATIOS}; its icon is a
 * plain box of that ratio.
 */
public class CropBarAdapter extends MapResourceManager {
    /** Width over height; 0 is a free crop. */
    static final float[] RATIOS = {0f, 1f, 4f / 3f, 3f / 4f, 16f / 9f, 9f / 16f};
    static final String[] NAMES = {"Free", "1:1", "4:3", "3:4", "16:9", "9:16"};

    public CropBarAdapter(Context context) {
        super(context);
        for (int i = 0; i < RATIOS.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", ratioIcon(RATIOS[i], context.getResources().getColor(R.color.common_color)));
            map.put("text", NAMES[i]);
            map.put("textColor", context.getResources().getColor(R.color.common_color));
            map.put("id", i);
            addResource(map);
        }
    }

    private static Bitmap ratioIcon(float ratio, int color) {
        int w = ratio == 0f || ratio >= 1f ? 48 : Math.round(48 * ratio);
        int h = ratio == 0f || ratio <= 1f ? 48 : Math.round(48 / ratio);
        Bitmap icon = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        return icon;
    }
}
