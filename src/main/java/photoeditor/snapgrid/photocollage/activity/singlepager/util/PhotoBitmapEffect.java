package photoeditor.snapgrid.photocollage.activity.singlepager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import photoeditor.snapgrid.photocollage.R;

/**
 * The look of a selected item icon: the icon with a frame of the selection colour around it.
 */
public class PhotoBitmapEffect {

    public static Bitmap getSelectedBitmap(Bitmap icon, Context context) {
        if (icon == null || icon.isRecycled()) {
            return null;
        }
        Bitmap result = icon.copy(Bitmap.Config.ARGB_8888, true);
        float stroke = Math.max(2f, Math.min(result.getWidth(), result.getHeight()) / 12f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(context, R.color.photoselector_common_main_color_new));
        new Canvas(result).drawRect(stroke / 2, stroke / 2, result.getWidth() - stroke / 2,
                result.getHeight() - stroke / 2, paint);
        return result;
    }
}
