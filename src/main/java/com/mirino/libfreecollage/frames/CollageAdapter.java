/*
 * Exposes a list of collage templates as a ResourceManager. While the list is null or empty, the
 * count is zero and getItem returns null; otherwise List.get applies, and getResourceItem
 * delegates to getItem.
 */
package com.mirino.libfreecollage.frames;

import java.util.List;

import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

public class CollageAdapter implements ResourceManager {
	private List<CollageTemplate> items;

	@Override
	public ResourceItem getResourceItem(int index) {
		return getItem(index);
	}
	
	public CollageTemplate getItem(int index) {
		if (items!=null && items.size()>0) {
			return items.get(index);
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

}
