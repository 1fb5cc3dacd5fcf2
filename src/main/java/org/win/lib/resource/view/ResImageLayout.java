package org.win.lib.resource.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.win.lib.resource.adapter.ResImageAdapter;

/**
 * A row of equal-width items from a ResImageAdapter; a tap selects the item and reports its id
 * and label to onItemClickListener.
 */
public class ResImageLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int id, String text);
    }

    public OnItemClickListener onItemClickListener;
    private ResImageAdapter adapter;
    private int selected;

    public ResImageLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ResImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The position of the item shown selected. */
    public void setSelectImageLocation(int position) {
        this.selected = position;
        if (adapter != null) {
            fill();
        }
    }

    public void setAdapter(ResImageAdapter adapter) {
        this.adapter = adapter;
        fill();
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(i, i == selected);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectImageLocation(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getChildAt(position), adapter.getItemId(position),
                                adapter.getItemText(position));
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
