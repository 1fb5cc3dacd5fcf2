/*
 * Builds the label-picker panel. initView inflates a layout with a three-page ViewPager and three
 * tabs that mirror each other's selection, plus a back button that hides the panel and shows the
 * sticker surface again. setupViews then wires an edit button, which closes the panel the same way
 * and asks InstaTextView for fresh default text, and sizes the content area. InstaTextView,
 * EditLabelView and ShowTextStickerView are handed in through setters. applyLabel hides the panel
 * and passes the chosen label to EditLabelView, and each setVisibility call also tells the pager
 * adapter and InstaTextView about the change.
 */
package com.mirino.libcollage.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirino.libcollage.R;

import java.util.HashMap;

import org.win.instatextview.labelview.EditLabelView;
import org.win.instatextview.labelview.LabelPagerAdapter;
import org.win.instatextview.labelview.ListLabelView;
import org.win.instatextview.textview.InstaTextView;
import org.win.instatextview.textview.ShowTextStickerView;
import org.win.lib.text.TextItem;
import org.win.lib.util.ScreenUtil;

public class ISListLabelView extends ListLabelView {

    /**
     * Set by initView and read later by setupViews, so setupViews works only after initView has
     * filled it.
     */
    protected View rootView;

    private ViewPager viewPager;
    private LabelPagerAdapter pagerAdapter;

    private View newYearTab;
    private View loveTab;
    private View labelTab;

    protected EditLabelView editLabelView;
    protected InstaTextView instaTextView;
    protected ShowTextStickerView showTextStickerView;

    public ISListLabelView(Context context) {
        super(context);
        setupViews();
    }

    public ISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    @Override
    public void initView() {
        // Inflated without a parent, so the layout is attached to this view only by the addView
        // call at the end of initView.
        rootView =
                ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.collage_list_label_view, null);

        viewPager = (ViewPager) rootView.findViewById(R.id.label_view_pager);
        pagerAdapter = new LabelPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab highlight in step with swipes. Pages 0, 1 and 2 map to the new-year, love
        // and label tabs, and any other position leaves all three cleared.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                clearTabSelection();

                switch (position) {
                    case 0:
                        newYearTab.setSelected(true);
                        break;
                    case 1:
                        loveTab.setSelected(true);
                        break;
                    case 2:
                        labelTab.setSelected(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        View backButton = rootView.findViewById(R.id.button_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each step sits in its own try, so a failure in one, such as a null
                // showTextStickerView, does not stop the next, and onLabelListClosed still runs.
                try {
                    // Hiding goes through the overridden setVisibility, which also calls the
                    // adapter's onViewHidden and InstaTextView's onLabelListHidden before
                    // onLabelListClosed below.
                    setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Text_SetVisible", "Text_SetVisible");
                }
                try {
                    showTextStickerView.setSurfaceVisibility(View.VISIBLE);
                } catch (Exception e) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("showTextStickerSurfaceView", "showTextStickerSurfaceView");
                }
                if (instaTextView != null)
                    instaTextView.onLabelListClosed();

            }
        });

        newYearTab = rootView.findViewById(R.id.btn_label_new_year);
        newYearTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first leaves exactly one tab selected. If the page actually changes,
                // onPageSelected then selects the same tab again.
                clearTabSelection();

                newYearTab.setSelected(true);
                if (viewPager != null)
                    viewPager.setCurrentItem(0);
            }
        });

        loveTab = rootView.findViewById(R.id.btn_label_love);
        loveTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTabSelection();

                loveTab.setSelected(true);
                if (viewPager != null)
                    viewPager.setCurrentItem(1);
            }
        });

        labelTab = rootView.findViewById(R.id.btn_label_label);
        labelTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTabSelection();

                labelTab.setSelected(true);
                if (viewPager != null)
                    viewPager.setCurrentItem(2);
            }
        });

        // The first tab starts selected to match the pager's initial page 0.
        newYearTab.setSelected(true);

        addView(rootView);
    }

    public void setupViews() {
        // The edit button lives in the inflated layout, so rootView must already exist here.
        View editView = rootView.findViewById(R.id.btn_label_text);
        editView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (rootView != null) {
                    View backButton = rootView.findViewById(R.id.button_back);
                    if (backButton != null) {
                        // Reusing the back button's click closes the panel exactly as back does.
                        // Default text is added only after that, and only when the back button is
                        // found.
                        backButton.performClick();
                        if (instaTextView != null)
                            instaTextView.addDefaultText();
                    }

                }
            }
        });

        RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        // The content area gets the screen height divided by 2.3, truncated, so a 1920-pixel
        // screen gives 834. The existing params object is changed in place.
        params.height = (int) (ScreenUtil.getScreenHeight(getContext()) / 2.3);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (pagerAdapter != null) {
            // Only VISIBLE and INVISIBLE reach the adapter. GONE notifies neither the adapter nor
            // InstaTextView.
            if (visibility == View.VISIBLE)
                pagerAdapter.onViewShown();
            else if (visibility == View.INVISIBLE)
                pagerAdapter.onViewHidden();
        }

        if (instaTextView != null && visibility == View.INVISIBLE)
            instaTextView.onLabelListHidden();
    }

    private void clearTabSelection() {
        newYearTab.setSelected(false);
        loveTab.setSelected(false);
        labelTab.setSelected(false);
    }

    /**
     * 加载选择的label到编辑布局
     */
    @Override
    public void applyLabel(TextItem label) {
        // Does nothing unless an EditLabelView is set and a label is given. The sticker surface
        // and this panel are hidden before the label goes to the editor.
        if (editLabelView != null && label != null) {
            showTextStickerView.setSurfaceVisibility(View.INVISIBLE);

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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch, whatever the superclass returned, so touches on the
        // panel do not reach views below it.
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
}
