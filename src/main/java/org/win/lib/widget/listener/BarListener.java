package org.win.lib.widget.listener;

/** Told the colour a bar or picker chose. */
public interface BarListener {
    void onColorChanged(int color);
}
