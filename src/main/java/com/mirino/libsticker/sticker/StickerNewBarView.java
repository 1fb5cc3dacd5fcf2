package com.mirino.libsticker.sticker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.sticker.group.StickerGroupManager;
import org.win.lib.sticker.manager.StickerModeManager;

import java.util.ArrayList;
import java.util.List;

import photoeditor.snapgrid.photocollage.R;

/**
 * The sticker chooser: the groups (emoji, heart, cute) above a grid of the chosen group's
 * stickers. Tapping stickers marks them, up to the number still free on the picture; done hands
 * the marked ones to the listener, close closes.
 */
public class StickerNewBarView extends FrameLayout {
    /** Stickers one picture may hold. */
    public static final int MAX_STICKERS = 10;

    /** Told what was chosen, or that the bar was closed. */
    public interface OnStickerNewChooseListener {
        void onStickersChosen(List<ResourceItem> stickers);

        void onClose();
    }

    private OnStickerNewChooseListener listener;
    private int curStickerCount;
    private StickerGroupManager group;
    private final List<ResourceItem> chosen = new ArrayList<ResourceItem>();
    private final GridView grid;
    private final StickerAdapter adapter = new StickerAdapter();

    public StickerNewBarView(Context context) {
        super(context);
        setBackgroundColor(0xee222222);
        setClickable(true);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);

        LinearLayout top = new LinearLayout(context);
        TextView close = button(R.id.sticker_bar_close, "\u2715");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClose();
            }
        });
        TextView done = button(R.id.sticker_bar_done, "\u2713");
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onStickersChosen(new ArrayList<ResourceItem>(chosen));
            }
        });
        top.addView(close, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        column.addView(top);

        LinearLayout groups = new LinearLayout(context);
        groups.setId(R.id.sticker_bar_groups);
        column.addView(groups);
        for (final StickerModeManager.StickerMode mode : StickerModeManager.StickerMode.values()) {
            StickerGroupManager manager = groupOf(mode);
            ImageView icon = new ImageView(context);
            icon.setImageBitmap(((ResourceBitmap) manager.getResourceItem(0)).getIconBitmap());
            icon.setPadding(12, 12, 12, 12);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGroup(mode);
                }
            });
            groups.addView(icon);
        }

        grid = new GridView(context);
        grid.setId(R.id.sticker_bar_grid);
        grid.setNumColumns(5);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResourceItem item = group.getResourceItem(position);
                if (chosen.contains(item)) {
                    chosen.remove(item);
                } else if (curStickerCount + chosen.size() < MAX_STICKERS) {
                    chosen.add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
        column.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        showGroup(StickerModeManager.StickerMode.EMOJI);
    }

    private TextView button(int id, String text) {
        TextView b = new TextView(getContext());
        b.setId(id);
        b.setText(text);
        b.setTextSize(22);
        b.setTextColor(Color.WHITE);
        b.setGravity(Gravity.CENTER);
        b.setPadding(16, 16, 16, 16);
        return b;
    }

    private StickerGroupManager groupOf(StickerModeManager.StickerMode mode) {
        StickerGroupManager manager = new StickerModeManager(getContext()).getGroupManager(mode);
        manager.initData();
        return manager;
    }

    private void showGroup(StickerModeManager.StickerMode mode) {
        group = groupOf(mode);
        adapter.notifyDataSetChanged();
    }

    public void setCurStickerCount(int count) {
        curStickerCount = count;
    }

    public void setOnStickerNewChooseListener(OnStickerNewChooseListener listener) {
        this.listener = listener;
    }

    public void dispose() {
        listener = null;
        chosen.clear();
        grid.setAdapter(null);
    }

    private class StickerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return group == null ? 0 : group.getCount();
        }

        @Override
        public Object getItem(int position) {
            return group.getResourceItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            ResourceBitmap res = (ResourceBitmap) group.getResourceItem(position);
            view.setImageBitmap(res.getIconBitmap());
            view.setPadding(8, 8, 8, 8);
            view.setBackgroundColor(chosen.contains(res) ? Color.rgb(0, 150, 136) : Color.TRANSPARENT);
            return view;
        }
    }
}
