/*
 * Fills a six-column background picker grid with up to twelve resource items per page and draws
 * each one as a tile. init stores the context and tile height. loadPage then pulls one page of
 * items from a category adapter built by BackgroundLoader. getView draws a cached bitmap, a solid
 * color or a gradient, depending on the item's class. Each view holder owns the bitmap it shows
 * and recycles it when the cell is reused, and clear recycles the bitmaps of all recorded holders
 * when the grid is torn down.
 */
package com.mirino.libcollage.resource.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.mirino.libcollage.R;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.util.ScreenUtil;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceItem;
import photoeditor.snapgrid.photocollage.activity.singlepager.frame.view.BorderImageView;

public class BackgroundGridAdapter extends BaseAdapter {
    private Context context;
    private List<ResourceItem> items = new ArrayList<>();
    private int pageSize = 12;
    /**
     * Every holder ever created is kept here so clear can recycle the bitmaps of off-screen cells
     * as well as visible ones.
     */
    private List<ViewHolder> holders = new ArrayList<>();

    BackgroundLoader loader;

    /**
     * Tile height in pixels for 60 dp, which is also the basis of the cap on swatch size in
     * getView.
     */
    int itemHeight;

    public void init(Context ctx) {
        context = ctx;

        itemHeight = ScreenUtil.dip2px(ctx, 60.0F);

    }

    /**
     * Appends rather than replaces, so a second call adds another page to items. Needs init first,
     * because the loader is built from the stored context. Page 2 copies category indices 24 to 35
     * and stops early at the category's count; a page past the end adds nothing.
     */
    public void loadPage(int page, int category) {
        if (loader == null) {
            loader = new BackgroundLoader(context);
        }

        // A null category adapter leaves items unchanged.
        BgItemAdapter adp = loader.loadCategory(-1, category);

        if (adp == null)
            return;

        this.pageSize = 12;

        int begin = this.pageSize * page;
        int end = begin + pageSize;
        for (int i = begin; i < end && i < adp.getCount(); i++) {
            ResourceItem item = adp.getResourceItem(i);
            items.add(item);
        }

    }

    @Override
    public int getCount() {
        // clear sets items to null, so a cleared adapter reports an empty grid here.
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Drops all items and frees the bitmaps held by every recorded holder, after which the adapter
     * shows nothing.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            items = null;
        }
        
        for(int i = 0 ; i < holders.size() ; i ++) {
            ViewHolder vh = holders.get(i);
            
            
            // The image is detached before recycling so the view never draws a recycled bitmap.
            vh.image.setImageBitmap(null);
            if (vh.bitmap != null && !vh.bitmap.isRecycled()) {
                vh.bitmap.recycle();
            }
            vh.bitmap = null;
        }
        
        holders.clear();
        
    }

    /**
     * NewApi is suppressed because setBackground is only reached behind the SDK check further
     * down.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // New cells are inflated and their holder is recorded. Reused cells first release the
        // bitmap they were showing so it is freed before the new item replaces it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.collage_view_template_icon_item, parent, false);
            holder = new ViewHolder();
            holder.image = (BorderImageView) convertView.findViewById(R.id.img_icon);
            holder.frame = convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(holder);

            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

            holder.image.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;

        }
        ResourceItem item = items.get(position);

        if (item instanceof CachedBitmapResource) {
            holder.frame.getLayoutParams().height = itemHeight;

            CachedBitmapResource cItem = (CachedBitmapResource) item;

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;

            // The decoded bitmap is stored in the holder so that a later reuse or clear recycles
            // it.
            Bitmap bmp = cItem.getImageBitmap();
            holder.bitmap = bmp;

            if (holder.bitmap == null || holder.bitmap.isRecycled()) {
                holder.image.setImageBitmap(null);
            } else {
                holder.image.setImageBitmap(bmp);
            }
        } else if (item instanceof ColorResource) {
            holder.frame.getLayoutParams().height = itemHeight;

            ColorResource cItem = (ColorResource) item;
            holder.image.setImageBitmap(null);
            // Solid colors are drawn as the view background, not as a bitmap.
            holder.image.setBackgroundColor(cItem.getColor());

            // The swatch side is one sixth of the screen width less 30 dp, capped at the tile
            // height less 8 dp. For example, if the converted width is 660 px, w is 110; with
            // itemHeight at 120 px and 8 dp as 16 px, the cap is 104, so w becomes 104.
            int w = ScreenUtil.dip2px(context, ScreenUtil.getScreenWidthDp(context) - 30) / 6;

            if (w > itemHeight - ScreenUtil.dip2px(context, 8.0F))
                w = itemHeight - ScreenUtil.dip2px(context, 8.0F);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(w, w);
            } else {
                lp.width = w;
                lp.height = w;
            }
            holder.image.setLayoutParams(lp);
            holder.image.invalidate();

            // A color cell holds no bitmap, so any bitmap left from an earlier item is released.
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        } else if (item instanceof GradientBackgroundResource) {
            holder.frame.getLayoutParams().height = itemHeight;

            GradientBackgroundResource cItem = (GradientBackgroundResource) item;

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            // Uses the same square sizing as the color branch.
            int w = ScreenUtil.dip2px(context, ScreenUtil.getScreenWidthDp(context) - 30) / 6;

            if (w > itemHeight - ScreenUtil.dip2px(context, 8.0F))
                w = itemHeight - ScreenUtil.dip2px(context, 8.0F);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(w, w);
            } else {
                lp.width = w;
                lp.height = w;
            }
            holder.image.setLayoutParams(lp);

            holder.image.setImageBitmap(null);
            // createDrawable returns a new drawable on each call, so cells never share one.
            Drawable drawable = cItem.createDrawable();

            drawable.setBounds(0, 0, holder.image.getWidth(), holder.image.getHeight());

            // setBackgroundDrawable serves the older platform versions.
            if (Build.VERSION.SDK_INT > 16) {
                holder.image.setBackground(drawable);
            } else {
                holder.image.setBackgroundDrawable(drawable);
            }

        }

        holder.image.invalidate();

        return convertView;
    }

    /**
     * Holds per-cell view references plus the bitmap the cell currently owns and must recycle.
     */
    public final class ViewHolder {
        public BorderImageView image;
        public Bitmap bitmap;
        public View frame;
    }

}
