/*
 * Declares one callback taking a key code and its KeyEvent.
 */
package com.mirino.libfreecollage.widget;

import android.view.KeyEvent;

/**
 * 按键事件监听器
 */

public interface KeyEventListener {
	boolean onKey(int keyCode, KeyEvent event);
}
