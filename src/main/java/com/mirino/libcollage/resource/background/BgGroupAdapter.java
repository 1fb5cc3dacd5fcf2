/*
 * Builds the list of background group icons for a picker: three built-in asset groups, then one
 * cached icon per downloaded online group, read through the ResourceManager count and position
 * lookups. Alongside it, the constructor fills the static groupCounts with a page count per group,
 * read back by getGroupCount, so each new instance replaces the counts left by the one before.
 */
package com.mirino.libcollage.resource.background;

import android.content.Context;

import org.win.lib.onlinestore.data.OnlineResGroup;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BgGroupAdapter implements ResourceManager{
	private List<ResourceItem> items = new ArrayList<ResourceItem>();
	/**
	 * Shared by every instance and cleared by each constructor; indexes 0 to 2 hold the counts for
	 * the built-in groups and online groups follow.
	 */
	private static List<Integer> groupCounts = new ArrayList<Integer>();
	private Context context;
	private int type;
	public BgGroupAdapter(Context context,int type,List<OnlineResGroup> list){
		this.context = context;
		items.clear();
		groupCounts.clear();

		groupCounts.add(3);	
		groupCounts.add(2);	
		groupCounts.add(2);
		
		// the field is never assigned, so the built-in groups are always added
		if(this.type == 0){
			items.add(createItem(this.context,
					"gradient", "bg/total/gradient.png", "bg/total/grid.png"));
			items.add(createItem(this.context,
					"color", "bg/total/color.png","bg/total/color.png"));
			items.add(createItem(this.context,
					"dot", "bg/total/basic.png", "bg/total/basic.png"));
		}
		
		if(list!=null){
			for(OnlineResGroup bitem:list)
			{
				addOnlineGroup(bitem);
				
				// Only file names made only of digits are counted; a folder that cannot be listed
				// gives null and adds no page count for this group.
				String[] childs =new File(bitem.getLocalPath()).list();
				if(childs!=null){
					int count=0;
					for(String child:childs)
					{
						if(isNumeric(child))
							count++;
					}
					// number of pages, 10 items per page
					int imSize=10;	
					// Rounds up: 25 entries give 2.5, truncated to 2, and since 2.5 > 2 the result
					// is 3 pages; 20 entries give exactly 2.0 and stay at 2.
					float c=count/(float)imSize;
					int aa=(int)c;
					if(c>aa)
					{
						c=aa+1;
					}
					else
						c=aa;
					groupCounts.add((int)c);
				}
			}
		}
	}
	
	/**
	 * True when every character is a digit, so an empty string also returns true.
	 */
	private boolean isNumeric(String str) {
		int i = str.length();
		while (--i >= 0) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
	 private void addOnlineGroup(OnlineResGroup bitem) {
				if (bitem.isDownloaded()) {
					CachedBitmapResource item=createItem(context,
							bitem.getName() + "_group_icon", bitem.getLocalPath()
									+ "/group_icon.pdata",
							bitem.getLocalPath() + "/group_icon.pdata");
					// The icon lives in the group's download folder, so both types switch from the
					// asset default set by createItem to CACHE.
					item.setImageType(ResourceItem.ResourceType.CACHE);
					item.setIconType(ResourceItem.ResourceType.CACHE);
					items.add(item);
				}
	}
	 
	protected  CachedBitmapResource createItem(Context context,
				 String title,
				 String icon,
				 String main) {
	CachedBitmapResource item = new CachedBitmapResource();
	item.setContext(this.context);
	item.setName(title);
	item.setIconFileName(icon);
	item.setIconType(ResourceItem.ResourceType.ASSERT);
	item.setImageFileName(main);
	item.setImageType(ResourceItem.ResourceType.ASSERT);
	return item;
	}
	/**
	 * Returns the page count stored at that group index, or 2 when the list does not reach that
	 * far.
	 */
	public static int getGroupCount(int type) {
		if (groupCounts.size() > type) {
			return groupCounts.get(type);
		} else {
			return 2;
		}
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ResourceItem getResourceItem(int position) {
		return items.get(position);
	}
}
