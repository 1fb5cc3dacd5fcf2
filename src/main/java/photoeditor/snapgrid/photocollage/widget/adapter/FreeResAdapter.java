/*
 * Binds an array of ResourceItem objects to list or grid rows, each with an icon, an optional name
 * and a check mark. getView inflates a row once and keeps its views in a ViewHolder stored as the
 * row's tag. On every bind it first recycles the bitmaps the holder was showing, then loads the
 * new item's icon. InstaFilter icons arrive through an asynchronous callback that checks the row's
 * tag, so a late result cannot land in a row already reused for another position. The row at
 * selectedPosition gets a visible check image, which is remembered in selectedCheckView.
 */
package photoeditor.snapgrid.photocollage.widget.adapter;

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

import org.win.instafilter.FilterHelper;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.resource.ResourceCallback;
import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.R;

public class FreeResAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Last row view returned for each position; an entry is overwritten whenever that position is
     * bound again.
     */
    HashMap<Integer, View> convertViewCache;
    /**
     * Holder last used for each position; because rows are reused, several positions can map to
     * the same holder.
     */
    HashMap<Integer, ViewHolder> holderCache;
    /**
     * Every holder created so far, one per inflated row, in creation order.
     */
    private List<ViewHolder> holders;
    /**
     * Row height in pixels applied to newly inflated rows; 0 or less keeps the height from the
     * layout file.
     */
    private int itemHeight;
    private LayoutInflater mInflater;
    private ResourceItem[] resources;
    /**
     * Check image of the row most recently bound at selectedPosition.
     */
    ImageView selectedCheckView;
    /**
     * Position whose row shows the check mark; starts at the first item.
     */
    private int selectedPosition;

    public FreeResAdapter(Context context, ResourceItem[] resources)
    {
        this.holders = new ArrayList();
        this.selectedPosition = 0;
        this.itemHeight = 0;
        this.convertViewCache = new HashMap();
        this.holderCache = new HashMap();
        this.context = context;
        this.resources = resources;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.mInflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    }

    @Override
    public int getCount()
    {
        // A null array behaves as an empty list, so the view asks for no rows; with five resources
        // the count is 5.
        if (this.resources != null)
            return this.resources.length;
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Position is used directly as an array index, so callers must stay within 0 to
        // getCount()-1.
        if (this.resources != null)
            return this.resources[position];
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup)
    {
        final ViewHolder holder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.home_page_free_res_item, viewGroup, false);
            ViewGroup itemLayout = (ViewGroup)convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
            // Height is set only when a row is inflated, so a reused row keeps the height it was
            // created with.
            if (this.itemHeight > 0)
                layoutParams.height = this.itemHeight;
            itemLayout.setLayoutParams(layoutParams);
            ImageView mainImage = (ImageView)convertView.findViewById(R.id.img_main);
            ImageView selectImage = (ImageView)convertView.findViewById(R.id.img_select);
            ImageView selectedImage = (ImageView)convertView.findViewById(R.id.img_selected);
            TextView nameText = (TextView)convertView.findViewById(R.id.txt_name);
            holder = new ViewHolder();
            holder.mainImage = mainImage;
            holder.selectImage = selectImage;
            holder.nameText = nameText;
            holder.selectedImage = selectedImage;
            // The tag lets a reused convertView hand back its holder without repeating the
            // findViewById lookups.
            convertView.setTag(holder);
            this.holders.add(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        // Reached when a supplied convertView carries no tag.
        if (holder == null)
            return null;

        this.holderCache.put(position, holder);
        if (this.resources != null)
        {
            // Runs before the new item is bound, so the old images are cleared and their bitmaps
            // freed before anything new is drawn.
            holder.recycle();
            final ResourceItem item = this.resources[position];
            // The context is handed to the item before any of its icon methods are called below.
            item.setContext(this.context);
            // Marks which item this row now shows; the async callback compares against this tag by
            // identity.
            holder.mainImage.setTag(item);
            if (item instanceof InstaFilter)
            {
                // The listener writes into this holder only while the row still shows this item.
                item.getAsyncIconBitmap(new ResourceCallback()
                {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap)
                    {
                        if (holder.mainImage.getTag() != item)
                            return;
                        // No loaded bitmap: filter the icon here instead
                        if (bitmap == null)
                            bitmap = FilterHelper.applyFilter(FreeResAdapter.this.context, item.getIconBitmap(), ((InstaFilter)item).getFilterType());
                        // Covers both a null result from the fallback filter and a bitmap already
                        // recycled, leaving the image empty in either case.
                        if ((bitmap == null) || (bitmap.isRecycled()))
                        {
                            holder.mainImage.setImageBitmap(null);
                            return;
                        }
                        holder.mainImage.setImageBitmap(bitmap);
                    }
                });
            }
            else
            {
                Bitmap iconBitmap = item.getIconBitmap();
                if ((iconBitmap == null) || (iconBitmap.isRecycled()))
                    holder.mainImage.setImageBitmap(null);
                else
                    holder.mainImage.setImageBitmap(iconBitmap);
            }
            if (item.isShowText())
            {
                holder.nameText.setText(item.getShowText());
                holder.nameText.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.nameText.setVisibility(View.GONE);
            }
            // The second image shows the item's icon bitmap, taken synchronously, for every item
            // type including InstaFilter.
            Bitmap selectedBitmap = item.getIconBitmap();
            if ((selectedBitmap == null) || (selectedBitmap.isRecycled()))
                holder.selectedImage.setImageBitmap(null);
            else
                holder.selectedImage.setImageBitmap(selectedBitmap);
            // INVISIBLE rather than GONE keeps the check image's space, so selected and unselected
            // rows lay out alike.
            if (position == this.selectedPosition)
            {
                holder.selectImage.setVisibility(View.VISIBLE);
                this.selectedCheckView = holder.selectImage;
            }
            else
            {
                holder.selectImage.setVisibility(View.INVISIBLE);
            }
        }
        this.convertViewCache.put(position, convertView);
        return convertView;
    }

    private static class ViewHolder {
        public ImageView mainImage;
        public ImageView selectImage;
        public TextView nameText;
        public ImageView selectedImage;

        // Clears the view and recycles the bitmap it was showing
        private void recycleImage(ImageView view)
        {
            if (view != null)
            {
                Drawable drawable = view.getDrawable();
                // The image is cleared before recycling so the view never draws a bitmap that has
                // been freed.
                view.setImageBitmap(null);
                if (drawable != null)
                {
                    // Assumes any drawable here is a BitmapDrawable; any other drawable type makes
                    // this cast throw ClassCastException.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
                    bitmapDrawable.setCallback(null);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if ((bitmap != null) && (!bitmap.isRecycled()))
                    {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(this.mainImage);
            recycleImage(this.selectedImage);
        }
    }
}
