package com.mirino.libcollage.widget.sticker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.onlinestore.manager.OnlineResourceManager;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;

/** The pages of one sticker group, ten stickers a page. */
public class StickerPagerAdapter extends FragmentStatePagerAdapter {
    static final int PAGE_SIZE = 10;

    private final StickerItemProvider provider;
    private final int groupIndex;
    private StickerSourceCallbacks.StickerSelectionListener listener;

    public StickerPagerAdapter(FragmentManager fm, FragmentActivityTemplate activity, int groupIndex) {
        super(fm);
        this.groupIndex = groupIndex;
        provider = new StickerItemProvider(activity, groupIndex, OnlineResourceManager.getGroups("sticker"));
    }

    public void setStickerSelectionListener(StickerSourceCallbacks.StickerSelectionListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override
    public int getCount() {
        return (provider.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public Fragment getItem(int position) {
        StickerPageFragment page = new StickerPageFragment();
        page.adapter = this;
        page.first = position * PAGE_SIZE;
        return page;
    }

    /** One page: a grid of sticker icons; a tap selects the sticker. */
    public static class StickerPageFragment extends Fragment {
        StickerPagerAdapter adapter;
        int first;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            GridView grid = new GridView(inflater.getContext());
            grid.setNumColumns(5);
            if (adapter == null) {
                return grid;
            }
            final int count = Math.min(PAGE_SIZE, adapter.provider.getCount() - first);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return count;
                }

                @Override
                public Object getItem(int position) {
                    return adapter.provider.getResourceItem(first + position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView icon = convertView instanceof ImageView ? (ImageView) convertView
                            : new ImageView(parent.getContext());
                    icon.setBackgroundColor(Color.TRANSPARENT);
                    icon.setImageBitmap(((ResourceBitmap) getItem(position)).getIconBitmap());
                    return icon;
                }
            });
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (adapter.listener != null) {
                        adapter.listener.onStickerSelected((ResourceItem) parent.getItemAtPosition(position),
                                adapter.groupIndex);
                    }
                }
            });
            return grid;
        }
    }
}
