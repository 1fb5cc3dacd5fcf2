package org.win.lib.resource.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.adapter.ResImageAdapter;

/**
 * Items given as maps: "image" (Bitmap), "text" (String), "textColor" (int), "imageSelAssetFile"
 * (asset path of the selected image) and "id" (int).
 */
public class MapResourceManager extends ResImageAdapter {
    private final List<Map<String, Object>> resources = new ArrayList<Map<String, Object>>();
    private final Map<String, Bitmap> selectedByPath = new HashMap<String, Bitmap>();

    public MapResourceManager(Context context) {
        super(context);
    }

    protected void addResource(Map<String, Object> resource) {
        resources.add(resource);
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public int getItemId(int position) {
        Object id = resources.get(position).get("id");
        return id instanceof Integer ? (Integer) id : position;
    }

    @Override
    public String getItemText(int position) {
        return (String) resources.get(position).get("text");
    }

    @Override
    public View getView(int position, boolean selected) {
        Map<String, Object> res = resources.get(position);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        Bitmap bitmap = selected ? selectedBitmap(res) : null;
        image.setImageBitmap(bitmap != null ? bitmap : (Bitmap) res.get("image"));
        item.addView(image, new LinearLayout.LayoutParams((int) (imageWidth * density), (int) (imageHeight * density)));
        if (res.get("text") != null) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText((String) res.get("text"));
            if (selected && selectedColor != 0) {
                text.setTextColor(selectedColor);
            } else if (res.get("textColor") instanceof Integer) {
                text.setTextColor((Integer) res.get("textColor"));
            }
            item.addView(text);
        }
        return item;
    }

    private Bitmap selectedBitmap(Map<String, Object> res) {
        Object path = res.get("imageSelAssetFile");
        if (!(path instanceof String)) {
            return null;
        }
        Bitmap bitmap = selectedByPath.get(path);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        bitmap = BitmapDecoder.decodeAsset(context.getResources(), (String) path);
        if (bitmap != null) {
            selectedByPath.put((String) path, bitmap);
        }
        return bitmap;
    }

    /** Recycles every bitmap the items hold. */
    @Override
    public void dispose() {
        for (Map<String, Object> res : resources) {
            Object image = res.get("image");
            if (image instanceof Bitmap && !((Bitmap) image).isRecycled()) {
                ((Bitmap) image).recycle();
            }
        }
        for (Bitmap bitmap : selectedByPath.values()) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        selectedByPath.clear();
        resources.clear();
    }
}
