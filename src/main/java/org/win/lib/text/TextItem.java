package org.win.lib.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;

/**
 * A text with its look: font, colour, alignment and the label drawn behind it (none when the
 * label colour is transparent).
 */
public class TextItem {
    private Context context;
    private String text;
    private Typeface typeface = Typeface.DEFAULT;
    private int typefaceIndex;
    private int textColor = Color.WHITE;
    private int labelColor = Color.TRANSPARENT;
    private int textGravity = Gravity.CENTER_HORIZONTAL;
    private float textSize;

    public TextItem(Context context, String text) {
        this.context = context;
        this.text = text;
        textSize = 32 * context.getResources().getDisplayMetrics().density;
    }

    public Context getContext() {
        return context;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTypefaceIndex(int typefaceIndex) {
        this.typefaceIndex = typefaceIndex;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    /**
     * The text drawn line by line, aligned by its gravity, on its label. Null for an empty text.
     */
    public Bitmap createBitmap() {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        String[] lines = text.split("\n");
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float pad = textSize / 3;
        int w = (int) Math.ceil(width + 2 * pad);
        int h = (int) Math.ceil(lineHeight * lines.length + 2 * pad);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (Color.alpha(labelColor) != 0) {
            Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
            label.setColor(labelColor);
            canvas.drawRoundRect(new RectF(0, 0, w, h), pad, pad, label);
        }
        int horizontal = textGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < lines.length; i++) {
            float lw = paint.measureText(lines[i]);
            float x = pad;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x = (w - lw) / 2;
            } else if (horizontal == Gravity.RIGHT) {
                x = w - pad - lw;
            }
            canvas.drawText(lines[i], x, pad - fm.ascent + i * lineHeight, paint);
        }
        return bitmap;
    }
}
