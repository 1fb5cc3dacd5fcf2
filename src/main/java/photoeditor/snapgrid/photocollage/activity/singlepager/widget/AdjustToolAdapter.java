/*
 * Builds, in its constructor, a fixed list of seven adjustment tools and adds each one through the
 * inherited addResource. Each tool is one map with five keys: an icon bitmap decoded from assets
 * at once, a label and a text colour read from app resources, the asset path of the selected-state
 * icon, and an integer id. Entries go in as brightness, contrast, saturation, exposure,
 * temperature, sharpen, vignette, so list position and id order do not line up.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.manager.MapResourceManager;

import photoeditor.snapgrid.photocollage.R;

public class AdjustToolAdapter extends MapResourceManager {
    public AdjustToolAdapter(Context context) {
        super(context);
        // "image" holds a bitmap that is already decoded, while "imageSelAssetFile" holds only a
        // path string, so the selected-state icon is not loaded here.
        Map<String, Object> map = new HashMap<String, Object>();
        // All seven normal-state icons are decoded inside the constructor, so creating this object
        // costs seven asset decodes on the calling thread.
        map.put("image", BitmapDecoder.decodeAsset(context.getResources(), "adjust/adjust_brightness1.png"));
        map.put("text", context.getResources().getString(R.string.adjust_brightness));
        map.put("textColor", context.getResources().getColor(R.color.common_color));
        map.put("imageSelAssetFile", "adjust/adjust_brightness2.png");
        // Each id is the one SquareAdjustBarView gives that tool (brightness 65281, contrast 65282,
        // exposure 65283, saturation 65284, temperature 65285, sharpen 65287, vignette 65289).
        map.put("id", 65281);
        // Each map is a fresh HashMap, so no entry shares keys or values with another after it is
        // added.
        addResource(map);
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("image", BitmapDecoder.decodeAsset(context.getResources(), "adjust/adjust_contrast1.png"));
        map1.put("text", context.getResources().getString(R.string.adjust_contrast));
        map1.put("textColor", context.getResources().getColor(R.color.common_color));
        map1.put("imageSelAssetFile", "adjust/adjust_contrast2.png");
        map1.put("id", 65282);
        addResource(map1);

        Map<String, Object> map2 = new HashMap<String, Object>();
        // Saturation goes in third with id 65284, ahead of exposure with 65283, so index 2 holds
        // 65284 and index 3 holds 65283; index and id are not interchangeable.
        map2.put("image", BitmapDecoder.decodeAsset(context.getResources(), "adjust/adjust_saturation1.png"));
        map2.put("text", context.getResources().getString(R.string.adjust_saturation));
        map2.put("textColor", context.getResources().getColor(R.color.common_color));
        map2.put("imageSelAssetFile", "adjust/adjust_saturation2.png");
        map2.put("id", 65284);
        addResource(map2);

        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("image", BitmapDecoder.decodeAsset(context.getResources(), "adjust/adjust_exposure1.png"));
        map3.put("text", context.getResources().getString(R.string.adjust_exposure));
        map3.put("textColor", context.getResources().getColor(R.color.common_color));
        map3.put("imageSelAssetFile", "adjust/adjust_exposure2.png");
        map3.put("id", 65283);
        addResource(map3);

        Map<String, Object> map4 = new HashMap<String, Object>();
        map4.put("image", BitmapDecoder.decodeAsset(context.getResources(), "adjust/adjust_temperature1.png"));
        map4.put("text", context.getResources().getString(R.string.adjust_temperature));
        map4.put("textColor", context.getResources().getColor(R.color.common_color));
        map4.put("imageSelAssetFile", "adjust/adjust_temperature2.png");
        map4.put("id", 65285);
        addResource(map4);

        Map<String, Object> map5 = new HashMap<String, Object>();
        map5.put("image", BitmapDecoder.decodeAsset(context.getResources(), "adjust/adjust_sharpen1.png"));
        map5.put("text", context.getResources().getString(R.string.adjust_sharpen));
        map5.put("textColor", context.getResources().getColor(R.color.common_color));
        map5.put("imageSelAssetFile", "adjust/adjust_sharpen2.png");
        // Sharpen and vignette use 65287 and 65289, so 65286 and 65288 appear on no entry in this
        // list.
        map5.put("id", 65287);
        addResource(map5);

        Map<String, Object> map6 = new HashMap<String, Object>();
        map6.put("image", BitmapDecoder.decodeAsset(context.getResources(), "adjust/adjust_vignette1.png"));
        map6.put("text", context.getResources().getString(R.string.adjust_vignette));
        map6.put("textColor", context.getResources().getColor(R.color.common_color));
        map6.put("imageSelAssetFile", "adjust/adjust_vignette2.png");
        map6.put("id", 65289);
        addResource(map6);

    }

}
