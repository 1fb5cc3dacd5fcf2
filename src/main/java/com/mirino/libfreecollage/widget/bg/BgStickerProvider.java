/*
 * Builds the background items of one group chosen by mode: 0 gives 22 two-color gradient items, 1
 * gives 30 plain color items, 2 gives 20 bitmap items from bundled assets, 3 gives none, and modes
 * above 3 read one downloaded online group from the list passed in. All items are built in the
 * constructor and kept in order, so getCount and getResourceItem just expose that list. Bundled
 * items use asset paths, while online items point at files in the group's local folder and are
 * switched to the cache resource type.
 */
package com.mirino.libfreecollage.widget.bg;

import android.content.Context;
import android.graphics.drawable.GradientDrawable.Orientation;

import com.mirino.libfreecollage.R;

import org.win.lib.onlinestore.data.OnlineResGroup;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BgStickerProvider implements ResourceManager {

	/**
	 * Filled once in the constructor; the index used by getResourceItem is the order of adding.
	 */
	private List<ResourceItem> items;

	private Context context;

	private int mode;

	public BgStickerProvider(Context context, int mode, List<OnlineResGroup> list) {
		items = new ArrayList<ResourceItem>();

		this.context = context;

		items.clear();
		this.mode = mode;

		// Each gradient passes its two color resources in the order they will be stored, so the
		// entries that list _2 before _1 start from the second color; the last argument goes
		// straight to setShape and is 1 only for gradient5, gradient10 and gradient15.
		if (mode == 0) {
			items.add(createGradientItem("gradient1", "gradient/1.png", R.color.bg_gradient_1_1, 
					R.color.bg_gradient_1_2, Orientation.TOP_BOTTOM, 0));
			items.add(createGradientItem("gradient2", "gradient/2.png", R.color.bg_gradient_2_1, 
					R.color.bg_gradient_2_2, Orientation.LEFT_RIGHT, 0));
			items.add(createGradientItem("gradient3", "gradient/3.png", R.color.bg_gradient_3_2, 
					R.color.bg_gradient_3_1, Orientation.TR_BL, 0));
			items.add(createGradientItem("gradient4", "gradient/4.png", R.color.bg_gradient_4_1, 
					R.color.bg_gradient_4_2, Orientation.TL_BR, 0));
			items.add(createGradientItem("gradient5", "gradient/5.png", R.color.bg_gradient_5_2, 
					R.color.bg_gradient_5_1, Orientation.TOP_BOTTOM, 1));
			items.add(createGradientItem("gradient6", "gradient/6.png", R.color.bg_gradient_6_1, 
					R.color.bg_gradient_6_2, Orientation.TOP_BOTTOM, 0));
			items.add(createGradientItem("gradient7", "gradient/7.png", R.color.bg_gradient_7_1, 
					R.color.bg_gradient_7_2, Orientation.LEFT_RIGHT, 0));
			items.add(createGradientItem("gradient8", "gradient/8.png", R.color.bg_gradient_8_2, 
					R.color.bg_gradient_8_1, Orientation.TR_BL, 0));
			items.add(createGradientItem("gradient9", "gradient/9.png", R.color.bg_gradient_9_1, 
					R.color.bg_gradient_9_2, Orientation.TL_BR, 0));
			items.add(createGradientItem("gradient10", "gradient/10.png", R.color.bg_gradient_10_2, 
					R.color.bg_gradient_10_1, Orientation.TOP_BOTTOM, 1));
			items.add(createGradientItem("gradient11", "gradient/11.png", R.color.bg_gradient_11_1, 
					R.color.bg_gradient_11_2, Orientation.TOP_BOTTOM, 0));
			items.add(createGradientItem("gradient12", "gradient/12.png", R.color.bg_gradient_12_1, 
					R.color.bg_gradient_12_2, Orientation.LEFT_RIGHT, 0));
			items.add(createGradientItem("gradient13", "gradient/13.png", R.color.bg_gradient_13_2, 
					R.color.bg_gradient_13_1, Orientation.TR_BL, 0));
			items.add(createGradientItem("gradient14", "gradient/14.png", R.color.bg_gradient_14_1, 
					R.color.bg_gradient_14_2, Orientation.TL_BR, 0));
			items.add(createGradientItem("gradient15", "gradient/15.png", R.color.bg_gradient_15_2, 
					R.color.bg_gradient_15_1, Orientation.TOP_BOTTOM, 1));
			items.add(createGradientItem("gradient16", "gradient/16.png", R.color.bg_gradient_16_1, 
					R.color.bg_gradient_16_2, Orientation.LEFT_RIGHT, 0));
			items.add(createGradientItem("gradient17", "gradient/17.png", R.color.bg_gradient_17_1, 
					R.color.bg_gradient_17_2, Orientation.TOP_BOTTOM, 0));
			items.add(createGradientItem("gradient18", "gradient/18.png", R.color.bg_gradient_18_1, 
					R.color.bg_gradient_18_2, Orientation.BL_TR, 0));
			items.add(createGradientItem("gradient19", "gradient/19.png", R.color.bg_gradient_19_1, 
					R.color.bg_gradient_19_2, Orientation.TL_BR, 0));
			items.add(createGradientItem("gradient20", "gradient/20.png", R.color.bg_gradient_20_1, 
					R.color.bg_gradient_20_2, Orientation.LEFT_RIGHT, 0));
			items.add(createGradientItem("gradient21", "gradient/21.png", R.color.bg_gradient_21_1, 
					R.color.bg_gradient_21_2, Orientation.TOP_BOTTOM, 0));
			items.add(createGradientItem("gradient22", "gradient/22.png", R.color.bg_gradient_22_1, 
					R.color.bg_gradient_22_2, Orientation.BL_TR, 0));
		} else if (mode == 1) {
		    // White and black come first, followed by bg_fresh1 to bg_fresh25 and bg_fresh27 to
		    // bg_fresh29, 30 items in all.
		    items.add(createColorItem("bg_fresh0", R.color.white));
            items.add(createColorItem("bg_fresh30", R.color.black));
		    
		    items.add(createColorItem("bg_fresh1", R.color.bg_fresh1));
            items.add(createColorItem("bg_fresh2", R.color.bg_fresh2));
			items.add(createColorItem("bg_fresh3", R.color.bg_fresh3));
			items.add(createColorItem("bg_fresh4", R.color.bg_fresh4));
			items.add(createColorItem("bg_fresh5", R.color.bg_fresh5));
			items.add(createColorItem("bg_fresh6", R.color.bg_fresh6));
			items.add(createColorItem("bg_fresh7", R.color.bg_fresh7));
			items.add(createColorItem("bg_fresh8", R.color.bg_fresh8));
			items.add(createColorItem("bg_fresh9", R.color.bg_fresh9));
			items.add(createColorItem("bg_fresh10", R.color.bg_fresh10));
			items.add(createColorItem("bg_fresh11", R.color.bg_fresh11));
			items.add(createColorItem("bg_fresh12", R.color.bg_fresh12));
			items.add(createColorItem("bg_fresh13", R.color.bg_fresh13));
			items.add(createColorItem("bg_fresh14", R.color.bg_fresh14));
			items.add(createColorItem("bg_fresh15", R.color.bg_fresh15));
			items.add(createColorItem("bg_fresh16", R.color.bg_fresh16));
			items.add(createColorItem("bg_fresh17", R.color.bg_fresh17));
			items.add(createColorItem("bg_fresh18", R.color.bg_fresh18));
			items.add(createColorItem("bg_fresh19", R.color.bg_fresh19));
			items.add(createColorItem("bg_fresh20", R.color.bg_fresh20));
			items.add(createColorItem("bg_fresh21", R.color.bg_fresh21));
			items.add(createColorItem("bg_fresh22", R.color.bg_fresh22));
			items.add(createColorItem("bg_fresh23", R.color.bg_fresh23));
			items.add(createColorItem("bg_fresh24", R.color.bg_fresh24));
			items.add(createColorItem("bg_fresh25", R.color.bg_fresh25));
			items.add(createColorItem("bg_fresh27", R.color.bg_fresh27));
			items.add(createColorItem("bg_fresh28", R.color.bg_fresh28));
			items.add(createColorItem("bg_fresh29", R.color.bg_fresh29));
		} else if (mode == 2) {
			// Twenty items, all with FitType.TITLE, each pairing an icon asset with a full image
			// asset; the last two use one file for both.
			items.add(createStickerItem("basic_main_1", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_1.png", "bg/basic/basic_main_1.png"));
			items.add(createStickerItem("basic_main_2", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_2.png", "bg/basic/basic_main_2.png"));
			items.add(createStickerItem("basic_main_3", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_3.png", "bg/basic/basic_main_3.png"));
			items.add(createStickerItem("basic_main_4", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_4.png", "bg/basic/basic_main_4.png"));
			items.add(createStickerItem("basic_main_5", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_5.png", "bg/basic/basic_main_5.png"));
			items.add(createStickerItem("basic_main_6", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_6.png", "bg/basic/basic_main_6.png"));

			items.add(createStickerItem("basic_main_7", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_7.png", "bg/basic/basic_main_7.png"));
			items.add(createStickerItem("basic_main_8", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_8.png", "bg/basic/basic_main_8.png"));
			
			items.add(createStickerItem("basic_main_9", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_9.png", "bg/basic/basic_main_9.png"));
			items.add(createStickerItem("basic_main_10", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_10.png", "bg/basic/basic_main_10.png"));
			items.add(createStickerItem("basic_main_11", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_11.png", "bg/basic/basic_main_11.png"));
			items.add(createStickerItem("basic_main_12", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_12.png", "bg/basic/basic_main_12.png"));
			
			items.add(createStickerItem("basic_main_13", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_13.png", "bg/basic/basic_main_13.png"));
			items.add(createStickerItem("basic_main_14", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_14.png", "bg/basic/basic_main_14.png"));
			items.add(createStickerItem("basic_main_15", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_15.png", "bg/basic/basic_main_15.png"));
			items.add(createStickerItem("basic_main_16", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_16.png", "bg/basic/basic_main_16.png"));
			items.add(createStickerItem("basic_main_17", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_17.png", "bg/basic/basic_main_17.png"));
			items.add(createStickerItem("basic_main_18", ResourceBitmap.FitType.TITLE, "bg/basic/basic_icon_18.png", "bg/basic/basic_main_18.png"));
			
			items.add(createStickerItem("basic_main_19", ResourceBitmap.FitType.TITLE, "bg/test/fb11.png", "bg/test/fb11.png"));
			items.add(createStickerItem("basic_main_20", ResourceBitmap.FitType.TITLE, "bg/test/fb45.png", "bg/test/fb45.png"));
		} else if(mode == 3){
			//分组3没有背景项
		} else{
			// Online groups map from mode minus 3: with a list of two groups, mode 4 reads index 1
			// and mode 5 fails the bound check and adds nothing. A null list leaves the provider
			// empty, and a negative mode passes the check and makes list.get throw.
			if(list != null && mode < list.size() + 3){
	            OnlineResGroup sticker = list.get(mode - 3);
	            
	            addOnlineStickers(sticker);
			}
		}
	}

	/**
	 * Adds one item per digit-named entry in the group's folder, returning early with nothing
	 * added when the group is not downloaded or the folder cannot be listed.
	 */
	private void addOnlineStickers(OnlineResGroup sticker) {
		if (!sticker.isDownloaded()) {
			return;
		}
		
		String[] aPdataList = new File(sticker.getLocalPath()).list();
		if(aPdataList == null){
			return;
		}
		List<Integer> numberList = new ArrayList<Integer>();
		//列出所有以数字命名的条目
		for(String path : aPdataList){
			if(isDigits(path)){
				// A digit-only name too long for an int makes Integer.valueOf throw
				// NumberFormatException.
				numberList.add(Integer.valueOf(path));
			}
		}
		
		// Sorting as integers keeps numeric order: entries 1, 2 and 10 come out as 1, 2, 10, where
		// string order would give 1, 10, 2.
		Collections.sort(numberList);
		
		for (int number : numberList) {
            // Worked out again for each entry from the same params, so every item in a group gets
            // the same type; a missing or non-String first param, or a value other than "0" or
            // "1", leaves SCALE.
            ResourceBitmap.FitType displayType = ResourceBitmap.FitType.SCALE;
            
            //第一个参数决定显示方式：0为SCALE，1为TITLE
            Object[] params = sticker.getParams();
            if(params != null && params.length > 0 
            		&& params[0] != null && params[0] instanceof String){
            		
            	if(isDigits((String)params[0]) && Integer.valueOf((String)params[0]) == 0){
            		displayType = ResourceBitmap.FitType.SCALE;
            	} else if(isDigits((String)params[0])&& Integer.valueOf((String)params[0]) == 1){
            		displayType = ResourceBitmap.FitType.TITLE;
            	}
            }
            
			// Example: a group named Foo and entry 7 give the name Foo_name_7, an icon at the
			// local path plus /7/icon.pdata and an image at the local path plus /7/main.jdata.
			BgResourceItem item = createStickerItem(sticker.getName() + "_name_" + number,
                    displayType,
                    sticker.getLocalPath() + "/" + number + "/icon.pdata",
                    sticker.getLocalPath() + "/" + number + "/main.jdata");
			
			// These replace the ASSERT types set by createStickerItem, so both paths are treated
			// as cache resources rather than assets.
			item.setImageType(ResourceItem.ResourceType.CACHE);
            item.setIconType(ResourceItem.ResourceType.CACHE);
            
			items.add(item);
		}
	}
	
	/**
	 * Same check as in BgGroupProvider: every character must be a digit, and an empty string
	 * passes.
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

	/**
	 * Defaults both icon and image to asset paths; callers with files on disk must change the
	 * types afterwards, as addOnlineStickers does.
	 */
	protected BgResourceItem createStickerItem(String name,
                                                ResourceBitmap.FitType displayType,
                                                String thumb,
                                                String preview) {
		BgResourceItem item = new BgResourceItem();
		item.setContext(this.context);
		item.setName(name);
		item.setIconFileName(thumb);
		item.setIconType(ResourceItem.ResourceType.ASSERT);
		item.setImageFileName(preview);
		item.setImageType(ResourceItem.ResourceType.ASSERT);
		item.setFitType(displayType);
		
		return item;
	}
	
	protected GradientBgItem createGradientItem(String name,
            String thumb, int resId1, int resId2, Orientation orientation, int shape) {
		// Both resource ids are resolved to color values here through the provider's context, so
		// the item is given colors, not ids.
		int[] colors = new int[] {context.getResources().getColor(resId1), context.getResources().getColor(resId2)};
		
        // Only an icon asset is set; the gradient itself is described by colors, orientation and
        // shape, with no image file.
        GradientBgItem item = new GradientBgItem();
		item.setContext(context);
		item.setName(name);
		item.setIconFileName(thumb);
		item.setIconType(ResourceItem.ResourceType.ASSERT);
		
		item.setColors(colors);
		item.setOrientation(orientation);
		item.setShape(shape);
		return item;
	}
	
	/**
	 * Unlike gradients, the color resource id is passed on as is rather than resolved to a color
	 * value here.
	 */
	protected ColorResource createColorItem(String name, int resId) {
		
        ColorResource item = new ColorResource();
        
		item.setContext(context);
		item.setName(name);
		
		item.setColorId(resId);
		
		return item;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1.
	 */
	@Override
	public ResourceItem getResourceItem(int i) {
		return items.get(i);
	}
}
