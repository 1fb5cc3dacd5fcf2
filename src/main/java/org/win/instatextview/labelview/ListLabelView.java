package org.win.instatextview.labelview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.win.instatextview.textview.InstaTextView;
import org.win.instatextview.textview.ShowTextStickerView;
import org.win.lib.text.TextItem;

import photoeditor.snapgrid.photocollage.R;

/**
 * The label list: three tabs of label styles in a pager. Picking one opens the label editor on
 * it. The constructors call initView() (inflate) and then setupViews() (wire and attach).
 */
public class ListLabelView extends FrameLayout {
    protected View contentView;
    private ViewPager viewPager;
    private EditLabelView editLabelView;
    private InstaTextView instaTextView;
    private ShowTextStickerView showTextStickerView;

    public ListLabelView(Context context) {
        super(context);
        initView();
        setupViews();
    }

    public ListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setupViews();
    }

    public void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.collage_list_label_view, this, false);
    }

    public void setupViews() {
        viewPager = (ViewPager) contentView.findViewById(R.id.label_view_pager);
        viewPager.setAdapter(new LabelPagerAdapter(this));
        contentView.findViewById(R.id.button_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.INVISIBLE);
                if (getShowTextStickerView() != null) getShowTextStickerView().setSurfaceVisibility(View.VISIBLE);
                if (getInstaTextView() != null) getInstaTextView().onLabelListClosed();
            }
        });
        int[] tabs = {R.id.btn_label_new_year, R.id.btn_label_love, R.id.btn_label_label};
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            contentView.findViewById(tabs[i]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
        addView(contentView);
    }

    public void applyLabel(TextItem label) {
        if (getEditLabelView() != null && label != null) {
            setVisibility(View.INVISIBLE);
            getEditLabelView().editLabel(label);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    public EditLabelView getEditLabelView() {
        return editLabelView;
    }

    public void setEditLabelView(EditLabelView editLabelView) {
        this.editLabelView = editLabelView;
    }

    public InstaTextView getInstaTextView() {
        return instaTextView;
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public ShowTextStickerView getShowTextStickerView() {
        return showTextStickerView;
    }

    public void setShowTextStickerView(ShowTextStickerView showTextStickerView) {
        this.showTextStickerView = showTextStickerView;
    }
}
