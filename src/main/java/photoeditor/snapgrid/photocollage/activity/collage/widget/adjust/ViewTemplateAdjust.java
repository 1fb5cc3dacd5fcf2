/*
 * Adjusts a collage template's frame with three seek bars for corner radius, inner width and outer
 * width, plus a global shadow toggle. setTemplate copies the template's current values into the
 * bars while no template is bound, then binds it so that later slider moves are written back
 * through onProgressChanged. An optional text view shows the slider value and fades in and out
 * around each drag. reset, reached after the hide animation, unbinds the template and text so that
 * stray slider events are ignored.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.adjust;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.animation.core.Animator2;
import com.mirino.libbecommoncollage.CollageConfig;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.win.lib.util.ScreenUtil;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.SubToolbarBase;

/**
 * 拼图花边调节工具栏
 */
public class ViewTemplateAdjust extends SubToolbarBase implements SeekBar.OnSeekBarChangeListener {
  private TemplateView templateView;

  private SeekBar cornerSeekBar;
  private SeekBar innerSeekBar;
  private SeekBar outerSeekBar;

  private TextView valueText;
  private View shadowLayout;
  private ImageView shadowImage;

  private int animationDuration = 300;

  public ViewTemplateAdjust(Context context) {
    super(context);
  }

  public ViewTemplateAdjust(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void inflateContent(ViewGroup content) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.common_collage_view_template_adjust2, null, false);
    innerSeekBar = view.findViewById(R.id.seekbar_inner);
    innerSeekBar.setOnSeekBarChangeListener(this);
    cornerSeekBar = view.findViewById(R.id.seekbar_corner);
    cornerSeekBar.setOnSeekBarChangeListener(this);
    outerSeekBar = view.findViewById(R.id.seekbar_outer);
    outerSeekBar.setOnSeekBarChangeListener(this);
    shadowLayout = view.findViewById(R.id.ly_shadow);
    shadowImage = view.findViewById(R.id.img_shadow);
    // The shadow flag lives in CollageConfig, not in this view; a click flips it, then the icon
    // and the template both read it back. Clicks before a template is bound are ignored.
    shadowLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (templateView != null) {
          boolean isSHadow = !CollageConfig.isShadowEnabled();
          CollageConfig.setShadowEnabled(isSHadow);
          shadowImage.setSelected(CollageConfig.isShadowEnabled());
          templateView.setShadow(CollageConfig.isShadowEnabled());
        }
      }
    });
    content.addView(view);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (templateView == null) {
      return;
    }
    if (valueText != null) {
      // The text is set before the corner branch converts progress, so it shows the dp value, not
      // pixels.
      valueText.setText(String.valueOf(progress));
    }
    if (seekBar == innerSeekBar) {
      // Inner width becomes twice the progress, so progress 5 gives 10; setTemplate halves it
      // back.
      templateView.applyBorderWidths(progress, progress * 2, -1);
      templateView.setRotationDegree(templateView.getRotaitonDegree());
    } else if (seekBar == cornerSeekBar) {
      // The corner bar works in dp; progress is converted to pixels for the template, and
      // setTemplate converts the radius back with pxToDp.
      progress = ScreenUtil.dip2px(getContext(), progress);
      templateView.setCornerRadius(progress);
    } else if (seekBar == outerSeekBar) {
      // Outer width is likewise twice the progress and is carried in the third argument.
      templateView.applyBorderWidths(progress, -1, progress * 2);
      templateView.invalidate();
      templateView.setRotationDegree(templateView.getRotaitonDegree());
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    if (valueText != null) {
      AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
      alphaAnimation.setDuration(animationDuration);
      valueText.setVisibility(VISIBLE);
      valueText.startAnimation(alphaAnimation);
    }
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    if (valueText != null) {
      AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
      alphaAnimation.setDuration(animationDuration);
      valueText.startAnimation(alphaAnimation);
      valueText.setVisibility(INVISIBLE);
    }
  }


  public ViewTemplateAdjust setTemplate(TemplateView templateView, @Nullable TextView valueText) {
    // A null template leaves the current binding and value text unchanged.
    if (templateView == null) {
      return this;
    }
    this.valueText = valueText;
    // This is assigned after the setProgress calls, so showing the values does not apply them back
    // to the template through onProgressChanged.
    this.templateView = null;
    cornerSeekBar.setProgress(ScreenUtil.pxToDp(getContext(), templateView.getRadius()));
    // Halving truncates, so an odd width such as 7 shows as 3 and is written back as 6 once that
    // bar is moved.
    innerSeekBar.setProgress((int) (templateView.getInnerWidth() / 2.0F));
    outerSeekBar.setProgress((int) (templateView.getOuterWidth() / 2.0F));
    this.templateView = templateView;
    shadowImage.setSelected(CollageConfig.isShadowEnabled());
    return this;
  }

  @Override
  public void reset() {
    super.reset();
    // Clearing the template makes onProgressChanged and the shadow click no-ops until setTemplate
    // binds again.
    templateView = null;
    valueText = null;
  }

  @Override
  public void onAnimationEnd(Animator2 animation) {
    reset();
  }
}
