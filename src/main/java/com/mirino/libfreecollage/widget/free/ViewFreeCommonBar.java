/*
 * Inflates the common tool panel and turns taps on its nine items into onItemClicked calls, each
 * carrying a fixed index from 0 to 8. The first five items are resized to a quarter of the screen
 * width so that four fit across; the other four keep the widths from the layout file. Taps are
 * ignored while no listener is set.
 */
package com.mirino.libfreecollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mirino.libfreecollage.R;

import org.win.lib.util.ScreenUtil;

public class ViewFreeCommonBar extends RelativeLayout {

    private View layoutItem, blurItem, stickerItem, ratioItem, frameItem, snapItem, tagItem, textItem, filterItem;

    public static interface OnCommonClickedListener {
        public void onItemClicked(int which);
    }

    /**
     * Public, so it can also be assigned directly instead of through the setter.
     */
    public OnCommonClickedListener commonClickListener;

    public void setOnCommonClickedListener(OnCommonClickedListener listener) {
        this.commonClickListener = listener;
    }

    public ViewFreeCommonBar(Context context) {
        super(context);
        initView(context);
    }

    public ViewFreeCommonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        int layoutW = ScreenUtil.getScreenWidth(context);
        // Integer division: a 1080px screen gives 270px per item, and any remainder is dropped.
        int itemWidth = layoutW / 4;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_free_common, this, true);

        // The params object is changed in place before the view is ever measured, so the new width
        // applies on the first layout; the cast requires these items to sit directly in a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(R.id.item_layout).getLayoutParams();
        params.width = itemWidth;
        layoutItem = findViewById(R.id.item_layout);
        bindItemClick(layoutItem, 0);

        params = (LinearLayout.LayoutParams) findViewById(R.id.item_blur).getLayoutParams();
        params.width = itemWidth;
        blurItem = findViewById(R.id.item_blur);
        bindItemClick(blurItem, 1);

        params = (LinearLayout.LayoutParams) findViewById(R.id.item_sticker).getLayoutParams();
        params.width = itemWidth;
        stickerItem = findViewById(R.id.item_sticker);
        bindItemClick(stickerItem, 2);

        params = (LinearLayout.LayoutParams) findViewById(R.id.item_ratio).getLayoutParams();
        params.width = itemWidth;
        ratioItem = findViewById(R.id.item_ratio);
        bindItemClick(ratioItem, 3);

        params = (LinearLayout.LayoutParams) findViewById(R.id.item_frame).getLayoutParams();
        params.width = itemWidth;
        frameItem = findViewById(R.id.item_frame);
        bindItemClick(frameItem, 4);

        // From here on the widths come from the layout file.
        snapItem = findViewById(R.id.item_snap);
        bindItemClick(snapItem, 5);

        tagItem = findViewById(R.id.item_tag);
        bindItemClick(tagItem, 6);

        textItem = findViewById(R.id.item_text);
        bindItemClick(textItem, 7);

        filterItem = findViewById(R.id.item_filter);
        bindItemClick(filterItem, 8);

    }

    /**
     * position is captured by the listener, so each view reports its own index: 0 layout, 1 blur,
     * 2 sticker, 3 ratio, 4 frame, 5 snap, 6 tag, 7 text, 8 filter.
     */
    private void bindItemClick(View view, final int position) {
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (commonClickListener != null)
                    commonClickListener.onItemClicked(position);
            }
        });
    }
}
