/*
 * Adjustment sub-toolbar for a TemplateView. populateContent inflates three seek bars (inner
 * spacing, corner, outer spacing) and a shadow toggle, all reporting to this object. Nothing acts
 * until setTemplate supplies the template, because each handler checks it for null. Each progress
 * change writes straight to the template. Touching a bar fades valueText in, and releasing fades
 * it out, with the text following the progress. clearContent drops the template and the text after
 * the base cleanup, so later seek events are ignored.
 */
package com.mirino.libbecommoncollage.widget.adjust;

import android.content.Context;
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
import com.mirino.libbecommoncollage.R;
import com.mirino.libbecommoncollage.widget.SubToolbarBase;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.win.lib.util.ScreenUtil;

public class ViewTemplateAdjust extends SubToolbarBase implements SeekBar.OnSeekBarChangeListener {

    /**
     * Fade length in milliseconds for valueText; its initializer runs after populateContent, which
     * is fine because only the touch callbacks read it.
     */
    private int animDuration = 300;
    private SeekBar seekBarInner;
    private SeekBar seekBarOuter;
    private SeekBar seekBarCorner;

    private TextView valueText;
    private TemplateView templateView;
    private View shadowLayout;
    private ImageView shadowImage;

    public ViewTemplateAdjust(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    protected void populateContent(ViewGroup container) {
        // Inflater the content
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and added to the container at the end of this method.
        View content = inflater.inflate(R.layout.common_collage_view_template_adjust2, null, false);

        //设定内间距
        seekBarInner = (SeekBar) content.findViewById(R.id.seekbar_inner);
        seekBarInner.setOnSeekBarChangeListener(this);

        //设定圆角
        seekBarCorner = (SeekBar) content.findViewById(R.id.seekbar_corner);
        seekBarCorner.setOnSeekBarChangeListener(this);

        //设定外间距
        seekBarOuter = (SeekBar) content.findViewById(R.id.seekbar_outer);
        seekBarOuter.setOnSeekBarChangeListener(this);

        //设定阴影
        shadowLayout = content.findViewById(R.id.ly_shadow);
        shadowImage = (ImageView) content.findViewById(R.id.img_shadow);
        shadowLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (templateView != null) {
                    // The flag lives in CollageConfig, not here, so it is flipped there and read
                    // back for both the icon's selected state and the template.
                    CollageConfig.setShadowEnabled(!CollageConfig.isShadowEnabled());
                    shadowImage.setSelected(CollageConfig.isShadowEnabled());
                    templateView.setShadow(CollageConfig.isShadowEnabled());
                }
            }
        });
        container.addView(content);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (templateView != null) {
            if (valueText != null) {
                // Shows the raw progress for every bar, including the corner bar, whose applied
                // value is converted below.
                valueText.setText(String.valueOf(progress));
            }
            // Both spacing bars pass progress first and twice progress in their own slot, with -1
            // in the other's slot; inner at 10 sends (10, 20, -1), outer at 10 sends (10, -1, 20).
            if (seekBar == seekBarInner) {
                //设置控件边框
                templateView.applyBorderWidths(progress, progress * 2, -1);
                // Re-applies the template's current rotation angle after the border change.
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            } else if (seekBar == seekBarCorner) {
                //设置控件圆角
                int p = ScreenUtil.dip2px(getContext(), progress);
                // The radius is the progress converted by ScreenUtil.dip2px, not the raw progress.
                templateView.setCornerRadius(p);
            } else if (seekBar == seekBarOuter) {
                //设置控件外间距
                templateView.applyBorderWidths(progress, -1, progress * 2);
                // Outer spacing calls invalidate before the rotation is set again.
                templateView.invalidate();
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (valueText != null) {
            AlphaAnimation aa = new AlphaAnimation(0, 1);
            aa.setDuration(animDuration);
            // Made visible before the fade-in starts so that the animation is drawn.
            valueText.setVisibility(View.VISIBLE);
            valueText.startAnimation(aa);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (valueText != null) {
            AlphaAnimation aa = new AlphaAnimation(1, 0);
            aa.setDuration(animDuration);
            valueText.startAnimation(aa);
            // INVISIBLE rather than GONE, so the text keeps its layout space after the fade-out.
            valueText.setVisibility(View.INVISIBLE);
        }
    }

    /** The seek bars and the shadow toggle act on this template; valueText may be null. */
    public ViewTemplateAdjust setTemplate(TemplateView templateView, TextView valueText) {
        this.templateView = templateView;
        this.valueText = valueText;
        return this;
    }

    @Override
    public void clearContent() {
        // Base cleanup first, then the two references that gate every handler in this class are
        // cleared.
        super.clearContent();
        templateView = null;
        valueText = null;
    }

    @Override
    public void onAnimationEnd(Animator2 animation) {
        clearContent();
    }

}
