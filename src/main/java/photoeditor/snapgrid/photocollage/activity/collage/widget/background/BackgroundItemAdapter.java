/*
 * Shows resource items as rows with a thumbnail and an optional caption, and marks the row at
 * selectedPosition with a processed thumbnail and a coloured caption. getView inflates a row only
 * when the list passes no convertView. It keeps the row's views in a holder stored in the row tag,
 * and adds each new holder to holders so release can free them all. Every bind first recycles the
 * bitmaps the holder still shows, then loads the new icon: asynchronously for InstaFilter items
 * and directly for all others. Changing the selection invalidates the data set, so each visible
 * row is bound again.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.background;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.win.instafilter.resource.InstaFilter;
import org.win.instafilter.FilterHelper;
import org.win.lib.resource.ResourceCallback;
import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.util.PhotoBitmapEffect;

public class BackgroundItemAdapter extends BaseAdapter {
    /**
     * May be null, in which case the adapter reports zero rows and binds nothing.
     */
    private ResourceItem[] items;
    /**
     * Every holder that getView has created, in creation order; release recycles and forgets them.
     */
    private List<BackgroundViewHolder> holders = new ArrayList<>();
    private int selectedPosition = 0;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The last view returned for each position; entries are never removed, so one reused view can
     * sit under several keys.
     */
    HashMap<Integer, View> views = new HashMap<>();
    ImageView selectIcon;
    private int itemHeight = 0;
    /**
     * The holder last bound to each position, filled in getView.
     */
    HashMap<Integer, BackgroundViewHolder> holderCache = new HashMap<>();

    public BackgroundItemAdapter(Context context, ResourceItem[] items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Invalidating, rather than notifying a change, makes the list rebuild its rows, so the
        // processed thumbnail and caption colour move to the new position.
        notifyDataSetInvalidated();
    }

    public void release() {
        // Recycles the bitmaps of every holder ever created, including rows still on screen; those
        // rows show no image until they are bound again.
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BackgroundViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.collage_template_collage_item_new, parent, false);

            ViewGroup layout = (ViewGroup) convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            // itemHeight starts at 0, so the row keeps its XML height unless a positive value is
            // set.
            if (itemHeight > 0) {
                params.height = itemHeight;
            }
            layout.setLayoutParams(params);
            ImageView mainImage = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView selectImage = (ImageView) convertView.findViewById(R.id.img_select);
            ImageView selectedImageView = (ImageView) convertView.findViewById(R.id.img_selected);
            TextView nameText = (TextView) convertView.findViewById(R.id.txt_name);
            holder = new BackgroundViewHolder();
            holder.mainImage = mainImage;
            holder.selectImage = selectImage;
            holder.nameText = nameText;
            holder.selectedImage = selectedImageView;
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (BackgroundViewHolder) convertView.getTag();
        }
        // A reused view whose tag is not a holder gives null here, and getView then returns null
        // for that row.
        if (holder == null) {
            return null;
        }
        holderCache.put(position, holder);
        if (items != null) {
            // Frees the bitmaps left from the row's previous position before new ones are set, so
            // a rebound row never keeps the old image.
            holder.recycle();
            final ResourceItem item = items[position];
            item.setContext(context);
            BackgroundViewHolder finalHolder = holder;
            if (item instanceof InstaFilter) {
                item.getAsyncIconBitmap(new ResourceCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bm) {
                        Bitmap bitmap = bm;
                        // When the async load yields nothing, the filter is applied to the plain
                        // icon as a fallback.
                        if (bitmap == null) {
                            bitmap = FilterHelper.applyFilter(context, item.getIconBitmap(), ((InstaFilter) item).getFilterType());
                        }
                        if (bitmap != null && !bitmap.isRecycled()) {
                            finalHolder.mainImage.setImageBitmap(bitmap);
                        } else {
                            finalHolder.mainImage.setImageBitmap(null);
                        }
                    }
                });
            } else {
                // Items that are not filters are bound synchronously from the item's own icon.
                Bitmap b = item.getIconBitmap();
                if (b != null && !b.isRecycled()) {
                    holder.mainImage.setImageBitmap(b);
                } else {
                    holder.mainImage.setImageBitmap(null);
                }

            }

            if (item.isShowText()) {
                holder.nameText.setText(item.getShowText());
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }
            // The plain icon also goes into selectedImage, and it is the input for the
            // selected-state thumbnail built below.
            Bitmap b = item.getIconBitmap();
            if (b != null && !b.isRecycled()) {
                holder.selectedImage.setImageBitmap(b);
            } else {
                holder.selectedImage.setImageBitmap(null);
            }
            if (position == selectedPosition) {
                // Both branches leave selectImage invisible; the selection shows only through the
                // processed thumbnail and the caption colour.
                holder.selectImage.setVisibility(View.INVISIBLE);
                selectIcon = holder.selectImage;
                // Replaces the plain icon that was put into mainImage above.
                Bitmap bitmap = PhotoBitmapEffect.getSelectedBitmap(b, context);
                holder.mainImage.setImageBitmap(bitmap);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.selected_txt_bg_color_new));
            } else {
                holder.selectImage.setVisibility(View.INVISIBLE);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.common_color));
            }
        }

        views.put(position, convertView);
        return convertView;
    }

    /**
     * Holds a row's child views so that rebinding skips findViewById lookups.
     */
    private static class BackgroundViewHolder {

        public ImageView mainImage;
        public ImageView selectImage;
        public TextView nameText;
        public ImageView selectedImage;

        /**
         * The drawable is cast to BitmapDrawable, so these views must receive images only through
         * setImageBitmap. The bitmap itself is recycled, not just detached, so it cannot be drawn
         * anywhere else afterwards.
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

        /**
         * Only the two image views are freed; selectImage and the caption are left as they are.
         */
        public void recycle() {
            recycleImage(mainImage);
            recycleImage(selectedImage);
        }
    }
}
