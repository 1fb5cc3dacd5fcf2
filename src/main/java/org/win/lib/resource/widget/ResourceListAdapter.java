package org.win.lib.resource.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceCallback;
import org.win.lib.resource.ResourceItem;

/**
 * Shows resources as icon cells (with their label when they have one) for a horizontal list;
 * the selected cell gets the selection background.
 */
public class ResourceListAdapter extends BaseAdapter {
    private final Context context;
    private final ResourceItem[] items;
    private final SparseArray<Bitmap> icons = new SparseArray<Bitmap>();
    private int itemWidth = 60;
    private int imageWidth = 50;
    private int imageHeight = 50;
    private int selectedPosition = -1;
    private boolean showSelectedBackground;
    private Bitmap selectedBackground;

    public ResourceListAdapter(Context context, ResourceItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public ResourceItem getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Sizes in dp: the cell's width, and the icon's width and height. */
    public void setItemSize(int itemWidth, int imageWidth, int imageHeight) {
        this.itemWidth = itemWidth;
        setImageSize(imageWidth, imageHeight);
    }

    public void setImageSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setItemBackground(boolean show, Bitmap background) {
        this.showSelectedBackground = show;
        this.selectedBackground = background;
        notifyDataSetChanged();
    }

    /** Recycles the icons this adapter decoded. */
    public void dispose() {
        for (int i = 0; i < icons.size(); i++) {
            Bitmap bitmap = icons.valueAt(i);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        icons.clear();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            FrameLayout cell = new FrameLayout(context);
            holder = new Holder();
            holder.image = new ImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.label = new TextView(context);
            holder.label.setGravity(Gravity.CENTER);
            holder.label.setSingleLine(true);
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            holder.defaultTextColors = holder.label.getTextColors();
            cell.addView(holder.image, new FrameLayout.LayoutParams(0, 0, Gravity.CENTER));
            cell.addView(holder.label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.position = position;
        convertView.setLayoutParams(new AbsListView.LayoutParams(dp(itemWidth), ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        imageParams.width = dp(imageWidth);
        imageParams.height = dp(imageHeight);
        holder.image.setLayoutParams(imageParams);

        ResourceItem item = items[position];
        if (item.isShowText()) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(item.getShowText());
            if (item.getTextColor() != 0) {
                holder.label.setTextColor(item.getTextColor());
            } else {
                holder.label.setTextColor(holder.defaultTextColors);
            }
        } else {
            holder.label.setVisibility(View.GONE);
        }
        if (position == selectedPosition && showSelectedBackground && selectedBackground != null) {
            convertView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), selectedBackground));
        } else {
            convertView.setBackgroundDrawable(null);
        }
        convertView.setSelected(position == selectedPosition);

        if (item instanceof ColorResource) {
            holder.image.setImageDrawable(new ColorDrawable(((ColorResource) item).getColor()));
        } else if (icons.get(position) != null) {
            holder.image.setImageBitmap(icons.get(position));
        } else if (item.isAsyncIcon()) {
            holder.image.setImageBitmap(null);
            final Holder target = holder;
            item.getAsyncIconBitmap(new ResourceCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    icons.put(position, bitmap);
                    if (target.position == position) {
                        target.image.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            Bitmap icon = item.getIconBitmap();
            icons.put(position, icon);
            holder.image.setImageBitmap(icon);
        }
        return convertView;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class Holder {
        ImageView image;
        TextView label;
        ColorStateList defaultTextColors;
        int position;
    }
}
