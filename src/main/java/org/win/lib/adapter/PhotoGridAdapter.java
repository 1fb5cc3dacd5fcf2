package org.win.lib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.service.ImageMediaItem;

/**
 * Square thumbnails of a list of photos, decoded from their files.
 */
public class PhotoGridAdapter extends BaseAdapter {
    private final Context context;
    private final int thumbSize;
    private final List<ImageMediaItem> items;
    private final List<Bitmap> thumbs = new ArrayList<Bitmap>();

    public PhotoGridAdapter(Context context, List<ImageMediaItem> items) {
        this.context = context;
        this.items = items;
        this.thumbSize = (int) (context.getResources().getDisplayMetrics().density * 100);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ImageMediaItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new AbsListView.LayoutParams(thumbSize, thumbSize));
            view.setBackgroundColor(Color.LTGRAY);
        }
        String path = getItem(position).getData();
        Bitmap thumb = path == null ? null : BitmapDecoder.decodeSampled(context, Uri.fromFile(new File(path)), thumbSize);
        if (thumb != null) thumbs.add(thumb);
        Bitmap old = (Bitmap) view.getTag();
        view.setImageBitmap(thumb);
        view.setTag(thumb);
        // A reused cell's old thumbnail is shown nowhere else, so it is freed here.
        if (old != null && thumbs.remove(old)) old.recycle();
        return view;
    }

    /**
     * Frees the thumbnails decoded so far.
     */
    public void release() {
        for (Bitmap b : thumbs) {
            b.recycle();
        }
        thumbs.clear();
    }
}
