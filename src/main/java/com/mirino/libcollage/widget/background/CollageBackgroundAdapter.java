package com.mirino.libcollage.widget.background;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mirino.libcollage.resource.background.GradientBackgroundResource;

import java.util.List;

import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceItem;

/**
 * Shows background items as square icons: a colour or gradient item as its colour, any other as
 * its icon.
 */
public class CollageBackgroundAdapter extends BaseAdapter {
    private final Context context;
    private final List items;
    private int itemWidth = 110;
    private int itemHeight = 110;
    private int padding = 0;

    public CollageBackgroundAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setItemSize(int width, int height, int padding) {
        this.itemWidth = width;
        this.itemHeight = height;
        this.padding = padding;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        view.setPadding(padding, padding, padding, padding);
        ResourceItem item = (ResourceItem) items.get(position);
        if (item instanceof ColorResource) {
            view.setImageDrawable(new ColorDrawable(((ColorResource) item).getColor()));
        } else if (item instanceof GradientBackgroundResource) {
            view.setImageDrawable(((GradientBackgroundResource) item).createDrawable());
        } else {
            view.setImageBitmap(item.getIconBitmap());
        }
        return view;
    }
}
