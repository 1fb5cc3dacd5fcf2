/*
 * A horizontal filter list kept as one instance per context, so every caller using the same
 * context gets the same view, detached from wherever it was last shown. On creation it loads the
 * filters, gives each the same preview bitmap to render its thumbnail from, and installs a
 * FilterItemAdapter. A tap highlights the item, scrolls it near the left edge and applies the
 * filter to the target template. The filter goes to one photo or to all photos, depending on the
 * last setTarget call.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.cyvirix.libcommoncollage.filter.FilterManager;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.widget.WBHorizontalListView;

import photoeditor.snapgrid.photocollage.R;

public class FilterListView extends FrameLayout implements AdapterView.OnItemClickListener {

    protected FilterManager dataSource;
    protected FilterItemAdapter adapter;
    private WBHorizontalListView listView;
    private TemplateView templateView;
    /**
     * Static, so the last setTarget call from any user of the shared list decides where taps
     * apply.
     */
    private static FilterListView instance;
    protected Bitmap previewBitmap;
    private int selectedIndex;

    private FilterListView(Context context) {
        super(context);
    }

    public static FilterListView getInstance(Context context) {
        // A different context gets a freshly built list in place of the old one.
        if (instance == null || instance.getContext() != context) {
            instance = new FilterListView(context);
            instance.initView();
        }
        // A view can have only one parent, so it is removed from the previous one before the
        // caller adds it.
        if (instance.getParent() != null) {
            ((ViewGroup) instance.getParent()).removeView(instance);
        }
        return instance;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_collage_template, this, true);
        listView = (WBHorizontalListView) findViewById(R.id.hrzTemplate);

        initAdapter();
    }

    private void initAdapter() {
        dataSource = new FilterManager(getContext());

        int count = dataSource.getCount();

        // One decoded bitmap is shared by every filter as its source.
        previewBitmap = BitmapDecoder.decodeAsset(getResources(), "filter/mm.png");

        InstaFilter[] filters = new InstaFilter[count];
        for (int i = 0; i < count; ++i) {
            // Every item is cast to InstaFilter; null items are left without a source bitmap.
            filters[i] = (InstaFilter) dataSource.getResourceItem(i);
            if (filters[i] != null) {
                filters[i].setSrcBitmap(previewBitmap);
            }
        }
        if (adapter != null) {
            adapter.release();
        }

        adapter = new FilterItemAdapter(getContext(), filters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dataSource == null) {
            return;
        }
        selectedIndex = position;
        adapter.setSelectedPosition(position);
        // scroll so that the chosen item stays two slots from the left edge
        int pos = (int) ((position - 2) * getResources().getDimension(R.dimen.adapter_item_container_size));
        // For example, position 5 with 80 px items scrolls to 240 px; positions 0 and 1 give
        // negative offsets.
        listView.scrollTo(pos);

        InstaFilter filter = (InstaFilter) dataSource.getResourceItem(position);
        if (templateView != null) {
            // true applies the filter to the selected photo, false to every photo of the template.
            if (applyToSingle) {
                templateView.setFilter(filter);
            } else {
                templateView.setAllFilter(filter);
            }
        }
    }

    /**
     * Starts in single-photo mode until setTarget says otherwise.
     */
    private boolean applyToSingle = true;

    public FilterListView setTarget(TemplateView templateView, boolean applyToSingle) {
        this.templateView = templateView;
        this.applyToSingle = applyToSingle;
        return this;
    }


    int cancelledIndex = 0;

    public void getCancelRes() {
        // Stores the current selection as cancelledIndex.
        cancelledIndex = selectedIndex;
    }
}
