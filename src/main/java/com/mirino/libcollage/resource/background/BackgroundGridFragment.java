/*
 * Hosts one page of the background grid. When the view is created, the page and category set
 * beforehand are loaded into a new BackgroundGridAdapter, and taps are forwarded to the listener
 * together with that page number. The adapter's bitmaps are released when the fragment is
 * destroyed.
 */
package com.mirino.libcollage.resource.background;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mirino.libcollage.R;

import org.win.lib.resource.ResourceItem;

public class BackgroundGridFragment extends Fragment {
    private GridView gridView;
    private BackgroundGridAdapter adapter;

    public interface OnBackgroundSelectedListener {
        void onBackgroundSelected(ResourceItem item, int page);
    }

    private OnBackgroundSelectedListener listener;
    private int page;
    private int category;

    /**
     * Must be called before onCreateView, which reads both values once to load the page.
     */
    public void setPageAndCategory(int page, int category) {
        this.page = page;
        this.category = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collage_bg_grid_fragment, container, false);
        gridView = (GridView) view.findViewById(R.id.gridView);
        adapter = new BackgroundGridAdapter();
        adapter.init(getActivity());
        adapter.loadPage(page, category);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position maps straight into the adapter's item list.
                ResourceItem c = (ResourceItem) adapter.getItem(position);

                if (listener != null) {
                    listener.onBackgroundSelected(c, page);
                }
            }
        });
        gridView.setAdapter(adapter);
        // Six columns matches the one-sixth screen width the adapter uses to size each swatch.
        gridView.setNumColumns(6);
        return view;
    }

    public void setListener(OnBackgroundSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        releaseAdapter();
        super.onDestroy();
    }

    /**
     * Public so a host can free the bitmaps before destruction; it does nothing if the view was
     * never created.
     */
    public void releaseAdapter() {
        if (adapter != null)
            adapter.clear();
    }
}
