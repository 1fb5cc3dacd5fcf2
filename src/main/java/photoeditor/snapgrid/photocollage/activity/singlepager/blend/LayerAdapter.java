/*
 * Shows a list of BlendImageSource layers, each row with the item's name and icon bitmap and a
 * mask over the row at index selected. addItems appends items and refreshes the list. getView
 * inflates rows with a LayerViewHolder kept both in the tag and in holders; on reuse it clears the
 * holder, recycling the previous bitmap before binding the new one. recycleHolders releases the
 * bitmaps of every holder created so far.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.blend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.snapgrid.photocollage.R;

public class LayerAdapter extends BaseAdapter {

    private Context context;
    private List<BlendImageSource> items = new ArrayList<>();

    private List<LayerViewHolder> holders = new ArrayList<>();

    public LayerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; callers read items through getItems instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * -1 matches no position, so no row is masked until setSelected is called.
     */
    private int selected = -1;

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayerViewHolder holder = null;

        if (convertView == null) {
            RelativeLayout view = (RelativeLayout) ((LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.scroll_bar_layer_item, null);
            holder = new LayerViewHolder();
            holder.text = (TextView) view.findViewById(R.id.layer_item_text);
            holder.image = (ImageView) view.findViewById(R.id.layer_item_image);
            holder.newBadge = (ImageView) view.findViewById(R.id.layer_item_new);
            holder.mask = view.findViewById(R.id.layer_item_mask);

            view.setTag(holder);

            holders.add(holder);
            convertView = view;
        } else {
            holder = (LayerViewHolder) convertView.getTag();
            // Clearing recycles the bitmap this row showed before the row is bound to another
            // item's icon.
            holder.clear();
        }

        if (items != null) {

            BlendImageSource item = items.get(position);

            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            holder.text.setText("" + item.getName());
            holder.image.setImageBitmap(item.getIconBitmap());
        }

        // The mask is hidden first because a reused row may still show it from the previously
        // selected position.
        if (holder.mask.getVisibility() == View.VISIBLE) {
            holder.mask.setVisibility(View.GONE);
        }

        if (position == selected) {
            holder.mask.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Recycles the bitmaps shown by every holder created so far, then forgets those holders.
     */
    public void recycleHolders() {

        for (LayerViewHolder holder : holders) {
            holder.clear();
        }
        holders.clear();
    }

    public List<BlendImageSource> getItems() {
        return items;
    }

    public void addItems(List<BlendImageSource> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static class LayerViewHolder {
        public TextView text;
        public ImageView image;
        public ImageView newBadge;
        public View mask;

        public void clear() {
            text.setText("");
            recycleImage(image);

        }

        /**
         * Assumes the drawable is a BitmapDrawable, as setImageBitmap in getView sets it; the
         * image is detached from the view before recycle so the view no longer refers to the
         * bitmap.
         */
        private void recycleImage(ImageView view) {

            if (view != null) {

                Drawable draw = view.getDrawable();

                view.setImageBitmap(null);

                if (draw != null) {

                    BitmapDrawable bd = (BitmapDrawable) draw;

                    bd.setCallback(null);

                    Bitmap bitmap = bd.getBitmap();

                    if (bitmap != null && ((!bitmap.isRecycled()))) {

                        bitmap.recycle();
                    }
                }
            }
        }
    }

}
