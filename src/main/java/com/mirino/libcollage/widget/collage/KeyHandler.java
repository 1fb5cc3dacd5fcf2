package com.mirino.libcollage.widget.collage;

import android.view.KeyEvent;

/**
 * A panel that can take a key (Back) before its host does.
 */
public interface KeyHandler {
    boolean handleKeyDown(int keyCode, KeyEvent event);
}
