/*
 * Shows filter items as rows with a thumbnail and a caption, plus a selection icon, a second image
 * and a second caption that appear only on the selected row. Rows are inflated once; their views
 * are kept in a holder stored in the row tag and listed in holders for release. Each bind recycles
 * the bitmaps the holder shows and requests the icon asynchronously. The result is dropped if the
 * holder was bound to another position in the meantime. The selected row's three selection views
 * are kept in fields, so setSelectedPosition can move the highlight on live rows, found through
 * views, without a rebind.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.win.lib.resource.ResourceCallback;
import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.R;

public class FilterItemAdapter extends BaseAdapter {
    private ResourceItem[] items;
    /**
     * Every holder created, so release can recycle the bitmaps they show.
     */
    private List<FilterViewHolder> holders = new ArrayList<FilterViewHolder>();
    private int selectedPosition = 0;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the view currently bound to each position. setSelectedPosition uses it to reach a row
     * without rebinding.
     */
    HashMap<Integer, View> views = new HashMap<Integer, View>();
    /**
     * selectedView, selectedImage and selectedText point into the same row and are set and cleared
     * together, so whenever selectedView is non-null the other two are as well.
     */
    ImageView selectedView;
    private ImageView selectedImage;
    private TextView selectedText;
    /**
     * Stays 0 here, so rows keep their XML height.
     */
    private int itemHeight = 0;

    public FilterItemAdapter(Context context, ResourceItem[] items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Moves the highlight in place by hiding the previous selection's three views and showing the
     * new ones. If no view was returned for the position yet, the previous selection is hidden, and
     * the row picks it up when bound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        View view = views.get(position);
        if (view != null) {
            FilterViewHolder holder = (FilterViewHolder) view.getTag();
            ImageView selectImage = holder.selectIcon;
            ImageView image = holder.selectedImage;
            TextView text = holder.selectedText;
            // Tapping the already selected row finds the same icon, skips the hiding step and only
            // shows the views again.
            if (selectImage != selectedView) {
                if (selectedView != null) {
                    selectedView.setVisibility(View.INVISIBLE);
                    selectedView.invalidate();
                    selectedImage.setVisibility(View.INVISIBLE);
                    selectedImage.invalidate();
                    selectedText.setVisibility(View.INVISIBLE);
                    selectedText.invalidate();
                }
                selectedView = selectImage;
                selectedImage = image;
                selectedText = text;
            }
            if (selectedView != null) {
                selectedView.setVisibility(View.VISIBLE);
                selectedView.invalidate();
                selectedImage.setVisibility(View.VISIBLE);
                selectedImage.invalidate();
                selectedText.setVisibility(View.VISIBLE);
                selectedText.invalidate();
            }

        } else if (selectedView != null) {
            selectedView.setVisibility(View.INVISIBLE);
            selectedImage.setVisibility(View.INVISIBLE);
            selectedText.setVisibility(View.INVISIBLE);
            selectedView = null;
            selectedImage = null;
            selectedText = null;
        }

    }

    public void release() {
        // Recycles the bitmaps of every holder, visible or not; rows show no image until they are
        // bound again.
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).recycle();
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
        if (items != null) {
            return items[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FilterViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_adapter_filter_item, parent, false);

            ViewGroup layout = (ViewGroup) convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            if (itemHeight > 0) {
                params.height = itemHeight;
            }
            layout.setLayoutParams(params);
            ImageView mainImage = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView selectIcon = (ImageView) convertView.findViewById(R.id.img_select);
            TextView nameText = (TextView) convertView.findViewById(R.id.txt_name);

            ImageView selectedImage = (ImageView) convertView.findViewById(R.id.img_selected);
            TextView selectedText = (TextView) convertView.findViewById(R.id.txt_selected);
            holder = new FilterViewHolder();
            holder.mainImage = mainImage;
            holder.selectIcon = selectIcon;
            holder.nameText = nameText;
            holder.selectedImage = selectedImage;
            holder.selectedText = selectedText;
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }

        // A reused view without a holder tag makes getView return null.
        if (holder == null) {
            return null;
        }
        if (items != null) {

            // Frees the bitmaps left from the row's previous position before new ones arrive.
            holder.recycle();
            final ResourceItem item = items[position];
            item.setContext(context);
            final FilterViewHolder finalHolder = holder;
            // Recorded before the request, so the callback can tell whether the holder still
            // belongs to this position.
            holder.position = position;
            item.getAsyncIconBitmap(new ResourceCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bm) {
                    // For example, a holder bound to position 4 and then rebound to 9 before
                    // position 4's icon arrives now holds 9. The late bitmap is therefore dropped
                    // instead of shown in the wrong row.
                    if (finalHolder.position != position) {
                        return;
                    }
                    Bitmap bitmap = bm;
                    if (bitmap == null) {
                        // Falls back to the item's plain icon when the async load gives nothing.
                        bitmap = item.getIconBitmap();
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        finalHolder.mainImage.setImageBitmap(bitmap);
                        finalHolder.selectedImage.setImageBitmap(bitmap);
                    } else {
                        finalHolder.mainImage.setImageBitmap(null);
                        finalHolder.selectedImage.setImageBitmap(null);
                    }
                }
            });

            if (item.isShowText()) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(item.getShowText());
                // Semi-transparent black (alpha 155 of 255) behind the caption.
                holder.nameText.setBackgroundColor(Color.argb(155, 0, 0, 0));
                holder.selectedText.setText(item.getShowText());
            } else {
                holder.nameText.setVisibility(View.GONE);
                // Cleared so a reused row does not keep the previous item's caption.
                holder.selectedText.setText("");
            }
            if (position == selectedPosition) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectedImage.setVisibility(View.VISIBLE);
                holder.selectedText.setVisibility(View.VISIBLE);
                // Recorded so setSelectedPosition can hide these views later without a rebind.
                selectedView = holder.selectIcon;
                selectedImage = holder.selectedImage;
                selectedText = holder.selectedText;
            } else {
                holder.selectIcon.setVisibility(View.INVISIBLE);
                holder.selectedImage.setVisibility(View.INVISIBLE);
                holder.selectedText.setVisibility(View.INVISIBLE);
            }

        }

        // A recycled view may still be mapped under its old position. Removing it first keeps each
        // view under at most one key, so one removal is enough and setSelectedPosition never
        // reaches a row that now shows another item.
        views.values().remove(convertView);
        views.put(position, convertView);
        return convertView;
    }

    private static class FilterViewHolder {

        public ImageView mainImage;
        public ImageView selectIcon;
        public TextView nameText;
        public ImageView selectedImage;
        public TextView selectedText;
        /**
         * The position this holder was last bound to, compared in the async callback.
         */
        public int position;

        /**
         * The drawable is cast to BitmapDrawable, so only setImageBitmap may fill these views; the
         * bitmap itself is recycled and cannot be drawn elsewhere afterwards.
         */
        private void recycleImage(ImageView imageview) {
            if (imageview != null) {
                Drawable drawable = imageview.getDrawable();
                imageview.setImageBitmap(null);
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

        public void recycle() {
            recycleImage(mainImage);
            recycleImage(selectedImage);
        }
    }
}
