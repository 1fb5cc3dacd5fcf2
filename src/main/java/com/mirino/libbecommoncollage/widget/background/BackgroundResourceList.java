/*
 * Abstract ResourceManager over an in-memory list of ResourceBitmap items. The constructor creates
 * the list and then calls initResources(index), where subclasses build items with createResource
 * and append them with addResource. getCount and getResourceItem then read that list. Because
 * initResources runs inside this constructor, subclass field initializers have not yet run when it
 * executes.
 */
package com.mirino.libbecommoncollage.widget.background;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

public abstract class BackgroundResourceList implements ResourceManager {

	private Context context;

	private List<ResourceBitmap> resources;

	protected BackgroundResourceList(Context context,int index) {
		this.context = context;
		resources = new ArrayList<ResourceBitmap>();

		initResources(index);

	}


	protected abstract void initResources(int index);

	/**
	 * Builds an item whose icon and image are both asset files: key is set as the icon file name,
	 * srcPath as the image file name, and iconName as the name.
	 */
	protected ResourceBitmap createResource(String iconName,
			ResourceBitmap.FitType bitmapWrapper, String key,String srcPath) {
		ResourceBitmap resource = new ResourceBitmap();
		resource.setContext(context);
		resource.setName(iconName);
		resource.setIconFileName(key);
		resource.setIconType(ResourceItem.ResourceType.ASSERT);
		resource.setImageFileName(srcPath);
		resource.setImageType(ResourceItem.ResourceType.ASSERT);
		resource.setFitType(bitmapWrapper);
		return resource;
	}


	@Override
	public int getCount() {
		return resources.size();
	}

	@Override
	public ResourceItem getResourceItem(int position) {

		int count = getCount();
		// Out-of-range positions return null instead of throwing; with three items, 0 to 2 are
		// valid and 3 or -1 give null.
		if (position >= 0 && position < count) {
			return resources.get(position);
		}

		return null;
	}

	/**
	 * Items keep insertion order, so a position follows the order of addResource calls.
	 */
	protected void addResource(ResourceBitmap resource) {
		resources.add(resource);
	}

}
