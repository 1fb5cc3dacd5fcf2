/*
 * Base for the bottom sub-toolbars. The constructor inflates a shared layout that holds a close
 * button and a FrameLayout. It fixes that FrameLayout's height and background, then passes it to
 * the subclass's populateContent to fill. attachToContainer records a host ViewGroup and an index.
 * closeToolbar passes both, with this object as listener, to CollageViewUtils.animateHide, and
 * onAnimationEnd then runs clearContent, which empties the FrameLayout and the host. Without a
 * host, closeToolbar clears at once.
 */
package com.mirino.libbecommoncollage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.animation.core.Animator2;
import com.mirino.libbecommoncollage.CollageViewUtils;
import com.mirino.libbecommoncollage.R;
import com.mirino.libbecommoncollage.widget.collage.BestViewTemplateBottomBar;

/**
 * 子工具条的基类（模版里面的下面工具条）
 */
public abstract class SubToolbarBase extends RelativeLayout implements Animator2.AnimatorListener {

    private boolean expanded = false;

    /**
     * Host set by attachToContainer; clearContent empties it, and closeToolbar hands it with
     * containerIndex to the hide animation.
     */
    private ViewGroup contentContainer;
    private int containerIndex;
    private FrameLayout toolbarContainer;
    private BestViewTemplateBottomBar bottomBar;

    public SubToolbarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // populateContent runs inside this constructor, before any subclass field initializer has
        // run, so subclass fields still hold Java defaults (null, 0, false) while it executes.
        initViews();
    }

    /**
     * 初始化页面view
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.collage_view_base_sub_tool_bar, this, true);

        findViewById(R.id.layout_close).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no host, or an index of 0 or less, the close button does nothing.
                if (contentContainer != null && containerIndex > 0) {
                    closeToolbar();
                }
            }
        });

        toolbarContainer = (FrameLayout) findViewById(R.id.sub_toolbar_container);
        // Height is bottom_bar_height + collage_common_bar_height −
        // toolbar_bottom_close_layout_height, in pixels from getDimension, then truncated to int;
        // for example 60 + 50 − 30 gives 80.
        LayoutParams pm = (LayoutParams) toolbarContainer.getLayoutParams();
        //修改布局的高度按照屏幕计算
        pm.height = (int) (getResources().getDimension(R.dimen.bottom_bar_height) + getResources().getDimension(R.dimen.collage_common_bar_height) - getResources().getDimension(R.dimen.toolbar_bottom_close_layout_height));
        toolbarContainer.setBackgroundColor(getResources().getColor(R.color.tool_bar_bg));

        //页面内容的填充
        populateContent(toolbarContainer);
    }

    /**
     * The container this toolbar shows in and the height it closes from; the close button works
     * only after this is called with a height above 0.
     */
    public SubToolbarBase attachToContainer(ViewGroup contentContainer, int containerIndex) {
        this.contentContainer = contentContainer;
        this.containerIndex = containerIndex;
        return this;
    }

    public void closeToolbar() {
        if (contentContainer != null) {
            // Because this object is the listener, the hide ends in onAnimationEnd, which reaches
            // clearContent through any subclass override.
            CollageViewUtils.animateHide(contentContainer, containerIndex, this);
        } else {
            clearContent();
        }
    }

    @Override
    public void onAnimationStart(Animator2 animation) {
    }

    @Override
    public void onAnimationEnd(Animator2 animation) {
        clearContent();
    }

    @Override
    public void onAnimationCancel(Animator2 animation) {
    }

    /**
     * 界面的的内容填充
     *
     * @param toolbarContainer
     */
    protected abstract void populateContent(ViewGroup toolbarContainer);


    /**
     * 清理界面
     */
    public void clearContent() {
        // Own children are removed first, then the host's; subclass overrides release their state
        // and call this last or first as they need.
        toolbarContainer.removeAllViews();
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
        expanded = false;
        if (bottomBar != null) {
            bottomBar.setClickable(true);
            bottomBar = null;
        }
    }

}
