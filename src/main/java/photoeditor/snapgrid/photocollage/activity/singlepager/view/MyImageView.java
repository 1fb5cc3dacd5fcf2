/*
 * ImageView that keeps an optional name and location and catches anything thrown while drawing,
 * logging it under a recycle-error message instead of letting it propagate. The name and location
 * are set through setName and setLocation and serve only as log text.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class MyImageView extends ImageView {


    private String name;
    private String location;

    public MyImageView(Context context) {
        super(context);
    }


    public MyImageView(Context paramContext, AttributeSet paramAttributeSet,
                        int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);

    }

    public MyImageView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);

    }

    public void setName(String s){
        name = s;
    }

    public void setLocation(String s){
        location = s;
    }

    @Override
    protected void onDraw(Canvas canvas){
        try
        {
            // Any Exception or Error from the normal draw is swallowed, so that draw pass simply
            // leaves the image out.
            super.onDraw(canvas);
        }catch (Exception e){
            if (name != null && name != "") {
                if (location != null && location != "") {
                    Log.i("SquareMaker", "ImageView_Recycle_Error:" + name + ",location:" + location);
                } else {
                    Log.i("SquareMaker", "ImageView_Recycle_Error:" + name);
                }
            }
        }catch (Throwable t){
            if (name != null && name != "") {
                if (location != null && location != "") {
                    Log.i("SquareMaker", "ImageView_Recycle_Error:" + name + ",location:" + location);
                } else {
                    Log.i("SquareMaker", "ImageView_Recycle_Error:" + name);
                }
            }
            // For Errors the view id is also logged, and it is logged even when no name has been
            // set.
            Log.i("SquareMaker", "ImageView_Recycle_Error:" + getId());
        }
    }
}
