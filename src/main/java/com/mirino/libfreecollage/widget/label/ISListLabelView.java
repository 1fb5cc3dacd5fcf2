/*
 * Shows a pageable list of text labels with three category buttons kept in step with a ViewPager:
 * tapping a button selects it and jumps to its page, and swiping to a page selects the matching
 * button. The pages come from a LabelPagerAdapter, which is told through setVisibility whenever
 * this view is shown or hidden. applyLabel hides the list and hands the label to the attached
 * EditLabelView. The back button hides the list, makes the sticker surface visible again and
 * notifies the attached InstaTextView. The three collaborator views are injected through setters
 * and may be null.
 */
package com.mirino.libfreecollage.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.mirino.libfreecollage.R;

import java.util.HashMap;
import java.util.Map;

import org.win.instatextview.labelview.EditLabelView;
import org.win.instatextview.labelview.LabelPagerAdapter;
import org.win.instatextview.labelview.ListLabelView;
import org.win.instatextview.textview.InstaTextView;
import org.win.instatextview.textview.ShowTextStickerView;
import org.win.lib.text.TextItem;

public class ISListLabelView extends ListLabelView {
    /**
     * Receives the chosen label in applyLabel; while it is null, applyLabel does nothing.
     */
    protected EditLabelView editLabelView;
    protected ShowTextStickerView showTextStickerView;
    protected InstaTextView instaTextView;
    private ViewPager viewPager;
    private LabelPagerAdapter adapter;
    private View newYearButton;
    private View loveButton;
    private View labelButton;

    public ISListLabelView(Context context) {
        super(context);
        init();
    }

    public ISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Uses the inherited contentView, which must already be set when this runs. The pager is wired
     * first and the buttons after it; the page listener reads the button fields only on later page
     * changes, by which time they are assigned.
     */
    @Override
    public void setupViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        viewPager = (ViewPager) contentView.findViewById(R.id.label_view_pager);
        // The adapter is given this view and kept in a field so setVisibility can forward show and
        // hide events to it.
        adapter = new LabelPagerAdapter(this);

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears all three buttons before selecting the one for the new page, so one stays
                // selected; a page index above 2 leaves none selected.
                resetSelection();

                switch (position) {
                    case 0:
                        newYearButton.setSelected(true);
                        break;
                    case 1:
                        loveButton.setSelected(true);
                        break;
                    case 2:
                        labelButton.setSelected(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        contentView.findViewById(R.id.button_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden setVisibility, so the adapter is also told the list
                // was hidden.
                try {
                    setVisibility(View.INVISIBLE);
                } catch (Exception ex) {

                }

                try {
                    // If showTextStickerView was never set, the NullPointerException is caught
                    // here and the listener still goes on to notify instaTextView.
                    showTextStickerView.setSurfaceVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("showTextStickerSurfaceView", "showTextStickerSurfaceView");
                }

                if (instaTextView != null) {
                    // Hidden is reported before closed.
                    instaTextView.onLabelListHidden();
                    instaTextView.onLabelListClosed();
                }
            }
        });
        newYearButton = contentView.findViewById(R.id.btn_label_new_year);
        newYearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection();
                newYearButton.setSelected(true);
                // When the page actually changes, onPageSelected repeats the same selection.
                if (viewPager != null)
                    viewPager.setCurrentItem(0);
            }
        });

        loveButton = contentView.findViewById(R.id.btn_label_love);
        loveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection();
                loveButton.setSelected(true);
                if (viewPager != null)
                    viewPager.setCurrentItem(1);
            }
        });

        labelButton = contentView.findViewById(R.id.btn_label_label);
        labelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection();
                labelButton.setSelected(true);
                if (viewPager != null)
                    viewPager.setCurrentItem(2);
            }
        });
        // The first category starts selected, matching page 0, which the pager shows first.
        newYearButton.setSelected(true);
        // Attached to this layout only after every listener is in place.
        this.addView(contentView);
    }

    /**
     * Forwards only VISIBLE and INVISIBLE to the adapter; GONE changes visibility without
     * notifying it. Before setupViews the adapter is null and only the view itself changes.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (adapter != null) {
            if (visibility == View.VISIBLE) {
                adapter.onViewShown();
            } else if (visibility == View.INVISIBLE) {
                adapter.onViewHidden();
            }
        }
    }

    /**
     * Requires setupViews to have run, since the button fields are null before it.
     */
    private void resetSelection() {
        newYearButton.setSelected(false);
        loveButton.setSelected(false);
        labelButton.setSelected(false);
    }

    /**
     * Needs both an editor and a label. It hides the list first, which also notifies the adapter,
     * then opens the label in the editor.
     */
    @Override
    public void applyLabel(TextItem label) {
        if (editLabelView != null && label != null) {
            setVisibility(View.INVISIBLE);
            editLabelView.editLabel(label);
        }
    }

    @Override
    public EditLabelView getEditLabelView() {
        return editLabelView;
    }

    @Override
    public void setEditLabelView(EditLabelView editLabelView) {
        this.editLabelView = editLabelView;
    }

    /**
     * Returns true in every case, so each touch that reaches this view is consumed here rather
     * than passed up to its parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public InstaTextView getInstaTextView() {
        return instaTextView;
    }

    @Override
    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    @Override
    public ShowTextStickerView getShowTextStickerView() {
        return showTextStickerView;
    }

    @Override
    public void setShowTextStickerView(ShowTextStickerView showTextStickerView) {
        this.showTextStickerView = showTextStickerView;
    }

    private void init() {

    }
}
