/*
 * Horizontal strip of filter thumbnails kept as one shared view. getInstance rebuilds it when the
 * Context changes and detaches it from any earlier parent so it can be added to a new layout.
 * initAdapter loads each filter from FilterManager, gives each non-null one the same decoded mask
 * bitmap as its preview source and binds them to the list. A tap highlights the item, scrolls the
 * strip and, once setSizeView has supplied a size view, reports the chosen filter to the
 * FilterSelectListener.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.filterbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.cyvirix.libcommoncollage.filter.FilterManager;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.filter.FilterItemAdapter;
import photoeditor.snapgrid.photocollage.activity.singlepager.view.SizeViewRename;

/**
 * One shared instance, rebuilt whenever a different Context is passed in, so each screen gets views
 * bound to its own context.
 */
public class SquareFilterToolBarView extends FrameLayout implements
        AdapterView.OnItemClickListener {
    /**
     * Static reference kept across screens; it is replaced, not reused, when a caller passes a
     * different Context.
     */
    private static SquareFilterToolBarView instance;
    private WBHorizontalListView listView;
    protected FilterItemAdapter itemAdapter;
    protected FilterManager itemProvider;
    private SizeViewRename sizeView;
    private FilterSelectListener listener;
    protected Bitmap maskBitmap;
    private boolean applyOnSelect = true;

    public void setOnSquareUiFilterToolBarViewListener1(
            FilterSelectListener listener) {
        this.listener = listener;
    }

    private SquareFilterToolBarView(Context context) {
        super(context);
    }

    public static SquareFilterToolBarView getInstance(Context context) {
        if (instance == null || instance.getContext() != context) {
            instance = new SquareFilterToolBarView(context);
            instance.initView();
        }
        // A view can have only one parent, so the shared instance is removed from its old
        // container before it is returned.
        if (instance.getParent() != null) {
            ((ViewGroup) instance.getParent()).removeView(instance);
        }

        return instance;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.common_collage_template, this, true);
        listView = (WBHorizontalListView) this.findViewById(R.id.hrzTemplate);
        initAdapter();
    }

    private void initAdapter() {
        itemProvider = new FilterManager(getContext());
        int count = itemProvider.getCount();
        // One decoded asset serves as the preview source for every filter item.
        maskBitmap = BitmapDecoder.decodeAsset(this.getResources(),
                "filter/mm.png");
        InstaFilter[] items = new InstaFilter[count];
        for (int i = 0; i < count; i++) {
            items[i] = (InstaFilter) itemProvider.getResourceItem(i);
            // Null items get no source bitmap but are still passed to the adapter.
            if (items[i] != null)
                items[i].setSrcBitmap(maskBitmap);
        }
        // An earlier adapter, if any, is released before it is replaced.
        if (itemAdapter != null) {
            itemAdapter.release();
        }
        itemAdapter = new FilterItemAdapter(getContext(), items);
        listView.setAdapter(itemAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (itemProvider == null) {
            return;
        }
        itemAdapter.setSelectedPosition(position);
        // Scrolls so the tapped item sits about two slots from the left edge. For example, with a
        // 65 px item size, position 5 scrolls to 195 px, and positions 0 and 1 give negative
        // offsets.
        listView.scrollTo((int) ((position - 2) * getResources().getDimension(R.dimen.adapter_item_container_size)));
        InstaFilter item = (InstaFilter) itemProvider.getResourceItem(position);

        // Without a size view from setSizeView, the tap only highlights and scrolls; no listener
        // is called.
        if (sizeView != null) {
            if (applyOnSelect) {
                listener.onFilterSelected(item, position);
            } else {
                listener.onFilterSelected(item, position);
            }
        }
    }

    public SquareFilterToolBarView setSizeView(SizeViewRename view,
                                               boolean selected) {
        this.sizeView = view;
        // Returns this so the call can be chained after getInstance.
        this.applyOnSelect = selected;
        return this;
    }

    public interface FilterSelectListener {

        public void onFilterSelected(ResourceItem item, int pos);

    }


}
