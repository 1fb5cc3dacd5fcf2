package com.mirino.libcollage.widget.gradient;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mirino.libcollage.resource.background.GradientBackgroundResource;

import java.util.List;

/**
 * Shows gradient backgrounds as square swatches of their gradient.
 */
public class GradientAdapter extends BaseAdapter {
    private final Context context;
    private final List items;

    public GradientAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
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
        int size = (int) (62 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setImageDrawable(((GradientBackgroundResource) items.get(position)).createDrawable());
        return view;
    }
}
