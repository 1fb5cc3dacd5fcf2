/*
 * Frame layout whose touch consumption can be switched off: children still receive every event,
 * but with the flag false the result reported upward is false.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InvolvedEventFrameLayout extends FrameLayout {
    private boolean flag = true;

    public InvolvedEventFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InvolvedEventFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // & rather than && so super always dispatches, whatever the flag.
        return super.dispatchTouchEvent(ev) & flag;
    }

    public void setFlag(boolean flag){
        this.flag = flag;
    }
}
