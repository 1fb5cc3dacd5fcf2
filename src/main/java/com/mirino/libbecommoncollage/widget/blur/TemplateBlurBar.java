/*
 * Self-inflating bar with a blur seek bar, a background-select button and a close button, each
 * forwarding to one optional OnBlurBarChangedListener. Every callback is skipped while no listener
 * is set, and seek-bar progress is reported on every change, including changes made through
 * setBlurValue.
 */
package com.mirino.libbecommoncollage.widget.blur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.mirino.libbecommoncollage.R;

public class TemplateBlurBar extends RelativeLayout {
    private OnBlurBarChangedListener listener;

    private SeekBar blurSeekBar;
    private RelativeLayout rootLayout;

    public TemplateBlurBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    protected void initViews() {
        // Inflated with attachToRoot true, so the layout's views become children of this bar and
        // can be found with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.collage_template_blur_bar, this, true);

        rootLayout = (RelativeLayout) this.findViewById(R.id.ly_root);

        this.findViewById(R.id.btn_blur_bg_select).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBgSelect();
                }
            }
        });

        blurSeekBar = (SeekBar) this.findViewById(R.id.seekBar_blur_bg);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // Fires for user drags and for programmatic setProgress alike, so the listener
                    // sees each intermediate value.
                    listener.onBlurChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        this.findViewById(R.id.layout_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    public void setOnBlurBarChangedListener(OnBlurBarChangedListener listener) {
        this.listener = listener;
    }

    public void setBlurValue(int value) {
        // Setting a different value triggers onProgressChanged and so reaches the listener's
        // onBlurChanged.
        blurSeekBar.setProgress(value);
    }

    public void setHeight(int height) {
        // The cast requires ly_root's layout params to be RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        layoutParams.height = height;
        rootLayout.setLayoutParams(layoutParams);
    }

    public interface OnBlurBarChangedListener {
        void onBlurChanged(int value);

        void onBgSelect();

        void onClose();
    }

}
