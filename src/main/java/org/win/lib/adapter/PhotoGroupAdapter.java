package org.win.lib.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.service.ImageMediaItem;

/**
 * One page per album, each a grid of its photos; the page title is the album's name.
 */
public class PhotoGroupAdapter extends PagerAdapter {

    public interface PhotoPickListener {
        void onPhotoPick(ImageMediaItem item, View targetView);

        void onPickCancel();
    }

    private final Context context;
    private List<List<ImageMediaItem>> groups = new ArrayList<List<ImageMediaItem>>();
    private final List<PhotoGridAdapter> gridAdapters = new ArrayList<PhotoGridAdapter>();
    private int displayMode;
    private PhotoPickListener listener;

    public PhotoGroupAdapter(FragmentManager fragmentManager, Context context) {
        this.context = context;
    }

    public void setData(List<List<ImageMediaItem>> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Mode 2 shows a dense grid of four columns, any other three.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setPhotoPickListener(PhotoPickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position).get(0).getBuketDisplayName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoGridAdapter gridAdapter = new PhotoGridAdapter(context, groups.get(position));
        gridAdapters.add(gridAdapter);
        GridView grid = new GridView(context);
        grid.setNumColumns(displayMode == 2 ? 4 : 3);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (listener != null) listener.onPhotoPick(gridAdapter.getItem(pos), view);
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PhotoGridAdapter gridAdapter = (PhotoGridAdapter) ((GridView) object).getAdapter();
        gridAdapters.remove(gridAdapter);
        gridAdapter.release();
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void release() {
        for (PhotoGridAdapter adapter : gridAdapters) {
            adapter.release();
        }
        gridAdapters.clear();
    }
}
