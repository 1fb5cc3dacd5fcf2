/*
 * Feeds a horizontal list of background thumbnails, one row per item, each showing a blurred
 * version of the item's source image, an optional caption and a selection mark on the selected
 * row. getView inflates a row once and keeps its views in a ViewHolder stored as the row's tag. On
 * every bind it recycles the bitmap the row showed before and asks the item for a fresh blurred
 * one. Each holder created is remembered so releaseHolders can free the bitmaps of all rows when
 * the list goes away, and setSelectedPosition moves the mark and forces a rebuild.
 */
package com.mirino.libbecommoncollage.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirino.libbecommoncollage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.win.lib.resource.ResourceItem;

public class BlurBackgroundAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ResourceItem[] items;

    /**
     * Every holder ever inflated, kept only so releaseHolders can recycle their bitmaps; it grows
     * by one per inflated row, not per bind.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    /**
     * A value outside 0..count-1, such as -2, leaves no row marked.
     */
    private int selectedPosition = 0;

    /**
     * Last view returned for each position; a later bind of the same position replaces the entry.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

    /**
     * Row height in pixels, applied to the item container only when greater than zero; at 0 the
     * layout's own height stays.
     */
    private int itemHeight = 0;

    public BlurBackgroundAdapter(Context context, ResourceItem[] backItems) {
        this.context = context;
        this.items = backItems;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Invalidated rather than changed, so the list drops its current views and rebinds every
        // row with the new mark.
        this.notifyDataSetInvalidated();
    }

    /**
     * Recycles the bitmap on each holder's background image, then forgets the holders, so the old
     * rows must not be drawn afterwards.
     */
    public void releaseHolders() {
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            holder.recycle();
        }
        holders.clear();
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.length;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items == null) {
            return null;
        }
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.collage_blur_background_item, parent, false);
            ViewGroup itemContainer = (ViewGroup) convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams layoutParams = itemContainer.getLayoutParams();
            if (itemHeight > 0) {
                layoutParams.height = itemHeight;
            }
            itemContainer.setLayoutParams(layoutParams);
            ImageView bgImage = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView selectImage = (ImageView) convertView.findViewById(R.id.img_select);
            TextView nameText = (TextView) convertView.findViewById(R.id.txt_name);
            holder = new ViewHolder();
            holder.bgImage = bgImage;
            holder.selectImage = selectImage;
            holder.nameText = nameText;
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused view without a ViewHolder tag yields null instead of a row.
        if (holder == null) {
            return null;
        }

        if (items != null) {
            // Frees the bitmap this row showed for its previous position before binding a new one.
            holder.recycle();
            // Items must be BlurBackgroundItem instances; any other ResourceItem throws
            // ClassCastException here.
            BlurBackgroundItem item = (BlurBackgroundItem) items[position];
            item.setContext(context);

            if (item.isShowText()) {
                String name = item.getShowText();
                holder.nameText.setText(name);
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }

            if (position == selectedPosition) {
                // The blurred bitmap is fetched on every bind; a null or recycled one leaves the
                // background image empty.
                Bitmap bitmap = item.getBlurredBitmap();
                if (bitmap != null
                        && !bitmap.isRecycled()) {
                    holder.selectImage.setVisibility(View.VISIBLE);
                    holder.bgImage.setImageBitmap(bitmap);
                } else {
                    holder.bgImage.setImageBitmap(null);
                }
            } else {
                holder.selectImage.setVisibility(View.INVISIBLE);

                Bitmap bitmap = item.getBlurredBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    holder.bgImage.setImageBitmap(bitmap);
                } else {
                    holder.bgImage.setImageBitmap(null);
                }
            }
        }

        viewCache.put(position, convertView);
        return convertView;
    }

    private static class ViewHolder {
        public ImageView bgImage;
        public ImageView selectImage;
        public TextView nameText;

        /**
         * The view is emptied before its old bitmap is recycled, so it never draws a recycled
         * bitmap; the drawable must be a BitmapDrawable or the cast throws.
         */
        private void recycleImage(ImageView imageView) {
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                imageView.setImageBitmap(null);
                if (drawable != null) {
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    bd.setCallback(null);
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        /**
         * Only the background image is recycled; the selection mark keeps its drawable.
         */
        public void recycle() {
            recycleImage(bgImage);
        }
    }
}
