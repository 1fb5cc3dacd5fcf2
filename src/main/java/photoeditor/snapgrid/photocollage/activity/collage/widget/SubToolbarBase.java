/*
 * Provides an abstract bottom sub-toolbar that slides open inside a host container. The
 * constructor inflates a shared frame with a title and a confirm button, then lets the subclass
 * fill the inner container through inflateContent. Callers call attachToContainer first, may call
 * setBottomBar, and then call show, which adds this view, animates the container open and blocks
 * the bottom bar. hide animates the container closed with this view as the listener, and
 * onAnimationEnd calls reset, which empties both containers, clears shown, and re-enables and
 * releases the bottom bar.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.animation.core.Animator2;
import com.mirino.libbecommoncollage.CollageViewUtils;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.BestViewTemplateBottomBar;

public abstract class SubToolbarBase extends RelativeLayout implements Animator2.AnimatorListener {
  private TextView titleView;
  private View sureView;

  private boolean shown = false;
  private BestViewTemplateBottomBar bottomBar;
  private FrameLayout subToolbarContainer;
  private ViewGroup parentContainer;
  private int contentHeight;

  public SubToolbarBase(Context context) {
    super(context);
    // initView runs inside the superclass constructor, so a subclass's inflateContent executes
    // before that subclass's own field initializers run; fields set there must have no
    // initializer, or it overwrites them.
    initView();
  }

  public SubToolbarBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.collage_view_base_sub_tool_bar_new, this, true);
    titleView = findViewById(R.id.fl_title);
    sureView = findViewById(R.id.fl_sure);
    sureView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSureClicked();
      }
    });
    subToolbarContainer = findViewById(R.id.sub_toolbar_container);
    RelativeLayout.LayoutParams fl_lp = (LayoutParams) subToolbarContainer.getLayoutParams();
    // The inner container height is bottom bar height plus common bar height minus the
    // close-layout height, all in pixels from dimension resources, truncated to int.
    fl_lp.height = (int) (getResources().getDimension(R.dimen.bottom_bar_height) + getResources().getDimension(R.dimen.collage_common_bar_height) - getResources().getDimension(R.dimen.toolbar_bottom_close_layout_height));
    subToolbarContainer.setBackgroundColor(getResources().getColor(R.color.tool_bar_bg));
    inflateContent(subToolbarContainer);
  }

  public void onSureClicked() {
    // Confirm hides only after attachToContainer has set a positive height; otherwise the click
    // does nothing.
    if (parentContainer != null && contentHeight > 0) {
      hide();
    }
  }

  public SubToolbarBase attachToContainer(ViewGroup targetContainer, int contentHeight) {
    this.contentHeight = contentHeight;
    this.parentContainer = targetContainer;
    ViewGroup.LayoutParams layoutParams = targetContainer.getLayoutParams();
    // The container is fixed to contentHeight up front, and the same value is passed to the show
    // and hide animations.
    layoutParams.height = contentHeight;
    targetContainer.setLayoutParams(layoutParams);
    return this;
  }

  public void hide() {
    if (parentContainer != null) {
      // Passing this as the listener means reset runs only when the hide animation ends, so shown
      // stays true while it plays.
      CollageViewUtils.animateHide(parentContainer, contentHeight, this);
    } else {
      reset();
    }
  }

  @Override
  public void onAnimationEnd(Animator2 animation) {
    reset();
  }

  public SubToolbarBase show() {
    if (parentContainer != null && contentHeight > 0) {
      parentContainer.addView(this);
      CollageViewUtils.animateShow(parentContainer, contentHeight);
      shown = true;
    }

    // The bottom bar is made unclickable even when nothing was attached; only reset makes it
    // clickable again.
    if (bottomBar != null) {
      bottomBar.setClickable(false);
    }
    return this;
  }

  /**
   * 还原原来的状态
   */
  public void reset() {
    subToolbarContainer.removeAllViews();
    if (parentContainer != null) {
      parentContainer.removeAllViews();
    }
    shown = false;
    if (bottomBar != null) {
      bottomBar.setClickable(true);
      bottomBar = null;
    }
  }

  public void setBottomBarTitle(int resourceId) {
    titleView.setText(resourceId);
  }

  public boolean hideIfShown() {
    if (shown) {
      hide();
    }
    // shown is only set when parentContainer exists, so hide has started an animation and shown is
    // still true here; the result tells whether a hide was started.
    return shown;
  }

  public SubToolbarBase setBottomBar(BestViewTemplateBottomBar bottomBar) {
    this.bottomBar = bottomBar;
    return this;
  }

  protected abstract void inflateContent(ViewGroup content);

  @Override
  public void onAnimationStart(Animator2 animation) {
  }

  @Override
  public void onAnimationCancel(Animator2 animation) {
  }

  /**
   * 处理子Activity的result
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
