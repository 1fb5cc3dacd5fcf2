package org.win.lib.service;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the media store's images and groups them by album (bucket), newest first.
 */
public class PhotoLoader {
    private static PhotoLoader instance;

    private final Context context;
    private PhotoLoadCallback callback;

    protected PhotoLoader(Context context, PhotoLoaderConfig config) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context, PhotoLoaderConfig config) {
        instance = new PhotoLoader(context, config);
    }

    public static PhotoLoader getInstance() {
        return instance;
    }

    public static void release() {
        instance = null;
    }

    public void setCallback(PhotoLoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        PhotoGroupResult result = query();
        if (callback != null) {
            callback.onLoaded(result);
        }
    }

    private PhotoGroupResult query() {
        String[] columns = {"_id", "_data", "bucket_id", "bucket_display_name", "date_added", "orientation"};
        Map<String, List<ImageMediaItem>> groups = new LinkedHashMap<String, List<ImageMediaItem>>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, "date_added DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageMediaItem item = new ImageMediaItem();
                item.setImgId(cursor.getString(0));
                item.setData(cursor.getString(1));
                item.setBuketId(cursor.getString(2));
                item.setBuketDisplayName(cursor.getString(3));
                item.setDateAdded(cursor.getLong(4));
                item.setOrientation(cursor.getInt(5));
                List<ImageMediaItem> group = groups.get(item.getBuketId());
                if (group == null) {
                    group = new ArrayList<ImageMediaItem>();
                    groups.put(item.getBuketId(), group);
                }
                group.add(item);
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
        if (groups.isEmpty()) {
            return null;
        }
        return new PhotoGroupResult(new ArrayList<List<ImageMediaItem>>(groups.values()));
    }
}
