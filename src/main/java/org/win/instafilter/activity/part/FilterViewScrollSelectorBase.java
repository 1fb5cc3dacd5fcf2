package org.win.instafilter.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.win.lib.resource.manager.ResourceManager;
import org.win.lib.resource.listener.OnResourceChangedListener;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

/**
 * A horizontal strip of filters. Subclasses inflate the strip, fill scrollDataAdapter from the
 * data adapter, and report a tapped filter to onResourceChangedListener.
 */
public abstract class FilterViewScrollSelectorBase extends FrameLayout implements AdapterView.OnItemClickListener {

    protected WBHorizontalListView horizontalListView;
    protected ResourceListAdapter scrollDataAdapter;
    protected OnResourceChangedListener onResourceChangedListener;

    public FilterViewScrollSelectorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setDataAdapter(ResourceManager dataAdapter);

    public void setWBOnResourceChangedListener(OnResourceChangedListener listener) {
        onResourceChangedListener = listener;
    }

    /** Releases the strip's adapter and its icons. */
    public void dispose() {
        if (horizontalListView != null) {
            horizontalListView.setAdapter(null);
        }
        if (scrollDataAdapter != null) {
            scrollDataAdapter.dispose();
        }
        scrollDataAdapter = null;
    }
}
