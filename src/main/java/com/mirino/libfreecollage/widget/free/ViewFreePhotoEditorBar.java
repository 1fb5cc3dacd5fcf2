/*
 * Edit bar for one photo: a menu with filter, up-down and reversal items, and a filter selector
 * that takes the menu's place when shown. Up-down and reversal taps go straight to the listener.
 * The filter item hides the menu and, when no selector is active, sets up the ViewSelectorFilter
 * with the source bitmap and relays its resource changes to the listener. The source bitmap comes
 * from the constructor or setOriBitmap, or is loaded from imageUri when it is absent or recycled,
 * so in that case setImageUri must come before the filter is opened. The bar recycles the bitmap
 * it holds when it is replaced and in release.
 */
package com.mirino.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirino.libfreecollage.R;
import com.mirino.libfreecollage.filter.ViewSelectorFilter;

import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.listener.OnResourceChangedListener;

public class ViewFreePhotoEditorBar extends RelativeLayout {

    public interface OnViewFreePhotoEditorBarListener {
        public void onUpDownClicked();
        public void onReversalClicked();
        public void onFilterClicked();
        public void onResourceChanged(ResourceItem item, String version, int groupId, int itemId);
    }

    private OnViewFreePhotoEditorBarListener listener;

    public void setOnViewFreePhotoEditorBarListener(OnViewFreePhotoEditorBarListener listener) {
        this.listener = listener;
    }

    private View hideFilterView;
    private ViewSelectorFilter filterView;
    private View menuView;

    private View filterItem, upDownItem, reversalItem;
    /**
     * Read only when the filter is opened without a usable bitmap.
     */
    Uri imageUri;

    public void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    protected Bitmap originalBitmap;

    /**
     * The bitmap held before is recycled, so callers must not keep drawing it; passing the bitmap
     * already held recycles it and then stores it again.
     */
    public void setOriBitmap(Bitmap bm) {
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        originalBitmap = bm;
    }

    public ViewFreePhotoEditorBar(Context context, Bitmap bitmap) {
        super(context);
        originalBitmap = bitmap;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_free_photoeditor, this, true);

        hideFilterView = findViewById(R.id.hide_filter);
        hideFilterView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // While the selector has hidden the menu, a tap here only brings the menu back;
                // only a tap while the menu is visible reaches onFilterClicked.
                if (menuView.getVisibility() == View.INVISIBLE) {
                    menuView.setVisibility(View.VISIBLE);
                } else if (listener != null) {
                    listener.onFilterClicked();
                }
            }
        });

        menuView = findViewById(R.id.menu_view);

        filterItem = findViewById(R.id.item_filter);
        filterItem.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showFilter();
            }
        });

        upDownItem = findViewById(R.id.item_updown);
        upDownItem.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onUpDownClicked();
            }
        });

        reversalItem = findViewById(R.id.item_reversal);
        reversalItem.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReversalClicked();
            }
        });

    }

    /**
     * The menu is hidden on every call, but the selector is set up only while filterView is null;
     * hideFilter clears that field, so each reopen after it repeats the whole setup.
     */
    private void showFilter() {
        menuView.setVisibility(View.INVISIBLE);

        if (filterView == null) {
            filterView = (ViewSelectorFilter) findViewById(R.id.viewSelectorFilter);
            if (originalBitmap == null || originalBitmap.isRecycled()) {
                // The bitmap loaded from imageUri (with 300 passed to loadBitmap) becomes the
                // owned originalBitmap and is recycled with it.
                originalBitmap = BitmapUtil.loadBitmap(getContext(), imageUri, 300);
            }
            filterView.setSrcBitmap(originalBitmap);
            filterView.resetAdapter();
            filterView.setWBOnResourceChangedListener(new OnResourceChangedListener() {
                @Override
                public void onResourceChanged(ResourceItem item, String version, int groupId, int itemId) {
                    if (listener != null)
                        listener.onResourceChanged(item, version, groupId, itemId);
                }
            });
            filterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The selector was given this same bitmap object, so after the recycle here it must not be
     * drawn by anything.
     */
    public void release() {
        if (filterView != null) {
            filterView.release();
        }
        filterView = null;
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
    }

    /**
     * The selector is hidden with GONE and forgotten without its release being called, so the next
     * showFilter looks it up and sets it up again.
     */
    public void hideFilter() {
        menuView.setVisibility(View.VISIBLE);
        if (filterView != null) {
            filterView.setVisibility(GONE);
        }
        filterView = null;
    }

}
