package org.win.lib.resource.manager;

import org.win.lib.resource.ResourceItem;

/**
 * A list of resources.
 */
public interface ResourceManager {

    int getCount();

    ResourceItem getResourceItem(int position);
}
