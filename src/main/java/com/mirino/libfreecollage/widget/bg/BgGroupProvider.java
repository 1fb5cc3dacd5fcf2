/*
 * Supplies the background group strip: in mode 0 three built-in asset groups come first, then one
 * item per downloaded online group, whose icon is read from group_icon.pdata in its local folder.
 * Each constructor also resets a static list of page counts shared by all instances. That list
 * holds 2, 3 and 2 for the built-in groups and, for each online group whose folder can be listed,
 * the number of digit-named entries divided by ten and rounded up. getPageCount reads the list by
 * group position.
 */
package com.mirino.libfreecollage.widget.bg;

import android.content.Context;

import org.win.lib.onlinestore.data.OnlineResGroup;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BgGroupProvider implements ResourceManager {

	private List<ResourceItem> groups = new ArrayList<ResourceItem>();

    private Context context;

	private int mode;
	
	private static List<Integer> pageCounts = new ArrayList<Integer>();
	/**
	 * Falls back to 2 when the position is past the list; for example with five stored counts,
	 * group 7 gets 2. A negative position throws.
	 */
	public static int getPageCount(int group){
		if(pageCounts.size() > group){
			return pageCounts.get(group);
		}
		return 2;
	}

	public BgGroupProvider(Context context, int mode, List<OnlineResGroup> list) {
		this.context = context;
		this.mode = mode;
        groups.clear();
		// The three fixed counts are added whatever the mode, so they always fill positions 0 to
		// 2.
		pageCounts.clear();
		pageCounts.add(2);
		pageCounts.add(3);
		pageCounts.add(2);
		
		if(this.mode == 0){
			groups.add(createGroupItem(this.context, "gradient", "bg/total/gradient.png", "bg/total/grid.png"));
			groups.add(createGroupItem(this.context, "color", "bg/total/color.png", "bg/total/color.png"));
			groups.add(createGroupItem(this.context, "dot", "bg/total/basic.png", "bg/total/basic.png"));
		}

		if (list != null) {
             for (OnlineResGroup sticker : list) {
                 addOnlineGroup(sticker);
                 
                 // File.list returns null when the path is not a readable directory; then no page
                 // count is added for this group.
                 String[] aPdataList = new File(sticker.getLocalPath()).list();
     			 int fileCount = 0;
     			 if(aPdataList != null){
    				//统计所有以数字命名的条目
     				for(String path : aPdataList){
     					if(isDigits(path)){
     						fileCount ++;
     					}
     				}
     				
     				//每页10个，向上取整
     				float someCount = fileCount / 10.0f;
     				int intSomeCount = (int)someCount;
     				if(someCount > intSomeCount){
     					intSomeCount++;
     				}
     				pageCounts.add(intSomeCount);
     			 }
             }
         }
	}
	
	/**
	 * Checks every character from the end; an empty string counts as digits.
	 */
	private boolean isDigits(String content){
		int len = content.length();
	    while (--len >= 0) {
	         if (!Character.isDigit(content.charAt(len)) ) {
	        	 return false;
	         }
	    }
	    
	    return true;
	}

	private void addOnlineGroup(OnlineResGroup sticker) {
		if (sticker.isDownloaded()) {
			
			BgResourceItem item = createGroupItem(
						context,
	                    sticker.getName() + "_group_icon",
	                    sticker.getLocalPath() + "/group_icon.pdata",
	                    sticker.getLocalPath() + "/group_icon.pdata");
			
			item.setImageType(ResourceItem.ResourceType.CACHE);
	        item.setIconType(ResourceItem.ResourceType.CACHE);
			
	        groups.add(item);
		}
	}

	protected BgResourceItem createGroupItem(Context context, 
                                                   String name,
                                                   String thumb,
                                                   String preview) {
		BgResourceItem item = new BgResourceItem();
		item.setContext(this.context);
		item.setName(name);
		item.setIconFileName(thumb);
		item.setIconType(ResourceItem.ResourceType.ASSERT);
		item.setImageFileName(preview);
		item.setImageType(ResourceItem.ResourceType.ASSERT);
		return item;
	}
	
	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public ResourceItem getResourceItem(int i) {
		return groups.get(i);
	}

}
