package org.win.lib.resource.listener;

import org.win.lib.resource.ResourceItem;

/** Told which resource of a list was picked: its name, the list's size and its position. */
public interface OnResourceChangedListener {
    void onResourceChanged(ResourceItem res, String name, int count, int position);
}
