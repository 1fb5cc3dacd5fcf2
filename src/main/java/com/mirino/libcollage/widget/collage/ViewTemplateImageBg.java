package com.mirino.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

import com.mirino.libcollage.R;

/**
 * The image panel of ViewTemplateBg: a back button and the pictures of one background set.
 */
public class ViewTemplateImageBg extends FrameLayout implements AdapterView.OnItemClickListener {

    public interface ImageBgListener {
        void onImageBgSelected(ResourceItem item);

        void onClose();
    }

    private final WBHorizontalListView listView;
    private ResourceManager manager;
    private ResourceListAdapter adapter;
    private ImageBgListener listener;

    public ViewTemplateImageBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        View back = new View(context);
        back.setBackgroundResource(R.drawable.common_collage_bottombar_none);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        int size = (int) getResources().getDimension(R.dimen.adapter_item_container_size);
        row.addView(back, new LinearLayout.LayoutParams(size / 2, size));
        listView = new WBHorizontalListView(context);
        row.addView(listView, new LinearLayout.LayoutParams(0, size, 1));
        addView(row);
        listView.setOnItemClickListener(this);
    }

    public void setBgImageManager(ResourceManager manager) {
        this.manager = manager;
        ResourceItem[] items = new ResourceItem[manager.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = manager.getResourceItem(i);
        }
        adapter = new ResourceListAdapter(getContext(), items);
        listView.setAdapter(adapter);
    }

    public void setOnTemplateImageBgSeletorListener(ImageBgListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null && manager != null) {
            listener.onImageBgSelected(manager.getResourceItem(position));
        }
    }

    public void release() {
        listView.setAdapter(null);
        if (adapter != null) {
            adapter.dispose();
            adapter = null;
        }
    }
}
