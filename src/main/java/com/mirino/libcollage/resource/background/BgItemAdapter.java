/*
 * Builds the background items for one group chosen by type: 0 gives gradient swatches, 1 solid
 * colors, 2 tiled bitmaps from assets, and 3 or more the numbered entries of the matching
 * downloaded online group. Items come from the three factory methods, which attach the adapter's
 * context and a name and resolve color ids through the context's resources, so the context must be
 * usable when the constructor runs. The finished list is then read by position through getCount
 * and getResourceItem.
 */
package com.mirino.libcollage.resource.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable.Orientation;

import com.mirino.libcollage.R;

import org.win.lib.onlinestore.data.OnlineResGroup;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BgItemAdapter  implements ResourceManager {
	private List<ResourceItem> items = new ArrayList<ResourceItem>();
	private Context context;
	private int type;
	public BgItemAdapter(Context context,int type,List<OnlineResGroup> list)
	{
		this.context = context;
		items.clear();
		this.type = type;

			// Each gradient pairs two color ids with a direction and a flag passed to
			// setGradientType; the first id becomes the start color, so entries that pass their _2
			// id first, such as gradient3, begin with that color.
			if(type == 0){
				items.add(
						createGradientItem("gradient1", "gradient/1.png", R.color.collage_bg_gradient_1_1, R.color.collage_bg_gradient_1_2,
								Orientation.TOP_BOTTOM, 0) );
				items.add(createGradientItem("gradient2", "gradient/2.png", R.color.collage_bg_gradient_2_1, R.color.collage_bg_gradient_2_2,
						Orientation.LEFT_RIGHT, 0));
				items.add(createGradientItem("gradient3", "gradient/3.png", R.color.collage_bg_gradient_3_2, R.color.collage_bg_gradient_3_1,
						Orientation.TR_BL, 0));
				items.add(createGradientItem("gradient4", "gradient/4.png", R.color.collage_bg_gradient_4_1, R.color.collage_bg_gradient_4_2,
						Orientation.TL_BR, 0));
				// gradient5, gradient10 and gradient15 are the only entries passing flag 1; all
				// others pass 0.
				items.add(createGradientItem("gradient5", "gradient/5.png", R.color.collage_bg_gradient_5_2, R.color.collage_bg_gradient_5_1,
						Orientation.TOP_BOTTOM, 1));
				// This entry's icon is gradient/icon.png rather than a numbered file.
				items.add(createGradientItem("gradient6", "gradient/icon.png", R.color.collage_bg_gradient_6_1, R.color.collage_bg_gradient_6_2,
						Orientation.TOP_BOTTOM, 0));
				items.add(createGradientItem("gradient7", "gradient/7.png", R.color.collage_bg_gradient_7_1, R.color.collage_bg_gradient_7_2,
						Orientation.LEFT_RIGHT, 0));
				items.add(createGradientItem("gradient8", "gradient/8.png", R.color.collage_bg_gradient_8_2, R.color.collage_bg_gradient_8_1,
						Orientation.TR_BL, 0));
				items.add(createGradientItem("gradient9", "gradient/9.png", R.color.collage_bg_gradient_9_1, R.color.collage_bg_gradient_9_2,
						Orientation.TL_BR, 0));
				items.add(createGradientItem("gradient10", "gradient/10.png", R.color.collage_bg_gradient_10_2, R.color.collage_bg_gradient_10_1,
						Orientation.TOP_BOTTOM, 1));
				items.add(createGradientItem("gradient11", "gradient/11.png", R.color.collage_bg_gradient_11_1, R.color.collage_bg_gradient_11_2,
						Orientation.TOP_BOTTOM, 0));
				items.add(createGradientItem("gradient12", "gradient/12.png", R.color.collage_bg_gradient_12_1, R.color.collage_bg_gradient_12_2,
						Orientation.LEFT_RIGHT, 0));
				items.add(createGradientItem("gradient13", "gradient/13.png", R.color.collage_bg_gradient_13_2, R.color.collage_bg_gradient_13_1,
						Orientation.TR_BL, 0));
				items.add(createGradientItem("gradient14", "gradient/14.png", R.color.collage_bg_gradient_14_1, R.color.collage_bg_gradient_14_2,
						Orientation.TL_BR, 0));
				items.add(createGradientItem("gradient15", "gradient/15.png", R.color.collage_bg_gradient_15_2, R.color.collage_bg_gradient_15_1,
						Orientation.TOP_BOTTOM, 1));
				items.add(createGradientItem("gradient16", "gradient/16.png", R.color.collage_bg_gradient_16_1, R.color.collage_bg_gradient_16_2,
						Orientation.LEFT_RIGHT, 0));
				items.add(createGradientItem("gradient17", "gradient/17.png", R.color.collage_bg_gradient_17_1, R.color.collage_bg_gradient_17_2,
						Orientation.TOP_BOTTOM, 0));
				items.add(createGradientItem("gradient18", "gradient/18.png", R.color.collage_bg_gradient_18_1, R.color.collage_bg_gradient_18_2,
						Orientation.BL_TR, 0));
				items.add(createGradientItem("gradient19", "gradient/19.png", R.color.collage_bg_gradient_19_1, R.color.collage_bg_gradient_19_2,
						Orientation.TL_BR, 0));
				items.add(createGradientItem("gradient20", "gradient/20.png", R.color.collage_bg_gradient_20_1, R.color.collage_bg_gradient_20_2,
						Orientation.LEFT_RIGHT, 0));
				items.add(createGradientItem("gradient21", "gradient/21.png", R.color.collage_bg_gradient_21_1, R.color.collage_bg_gradient_21_2,
						Orientation.TOP_BOTTOM, 0));
				items.add(createGradientItem("gradient22", "gradient/22.png", R.color.collage_bg_gradient_22_1, R.color.collage_bg_gradient_22_2,
						Orientation.BL_TR, 0));
			}else if(type == 1){
				// Names skip bg_fresh26 and bg_fresh30 sits second, so the number in a name is not
				// its position in the list.
				items.add(createColorItem("bg_fresh0", R.color.white));
				items.add(createColorItem("bg_fresh30", R.color.black));
				items.add(createColorItem("bg_fresh1", R.color.collage_bg_fresh1));
				items.add(createColorItem("bg_fresh2", R.color.collage_bg_fresh2));
				items.add(createColorItem("bg_fresh3", R.color.collage_bg_fresh3));
				items.add(createColorItem("bg_fresh4", R.color.collage_bg_fresh4));
				items.add(createColorItem("bg_fresh5", R.color.collage_bg_fresh5));
				items.add(createColorItem("bg_fresh6", R.color.collage_bg_fresh6));
				items.add(createColorItem("bg_fresh7", R.color.collage_bg_fresh7));
				items.add(createColorItem("bg_fresh8", R.color.collage_bg_fresh8));
				items.add(createColorItem("bg_fresh9", R.color.collage_bg_fresh9));
				items.add(createColorItem("bg_fresh10", R.color.collage_bg_fresh10));
				items.add(createColorItem("bg_fresh11", R.color.collage_bg_fresh11));
				items.add(createColorItem("bg_fresh12", R.color.collage_bg_fresh12));
				items.add(createColorItem("bg_fresh13", R.color.collage_bg_fresh13));
				items.add(createColorItem("bg_fresh14", R.color.collage_bg_fresh14));
				items.add(createColorItem("bg_fresh15", R.color.collage_bg_fresh15));
				items.add(createColorItem("bg_fresh16", R.color.collage_bg_fresh16));
				items.add(createColorItem("bg_fresh17", R.color.collage_bg_fresh17));
				items.add(createColorItem("bg_fresh18", R.color.collage_bg_fresh18));
				items.add(createColorItem("bg_fresh19", R.color.collage_bg_fresh19));
				items.add(createColorItem("bg_fresh20", R.color.collage_bg_fresh20));
				items.add(createColorItem("bg_fresh21", R.color.collage_bg_fresh21));
				items.add(createColorItem("bg_fresh22", R.color.collage_bg_fresh22));
				items.add(createColorItem("bg_fresh23", R.color.collage_bg_fresh23));
				items.add(createColorItem("bg_fresh24", R.color.collage_bg_fresh24));
				items.add(createColorItem("bg_fresh25", R.color.collage_bg_fresh25));
				items.add(createColorItem("bg_fresh27", R.color.collage_bg_fresh27));
				items.add(createColorItem("bg_fresh28", R.color.collage_bg_fresh28));
				items.add(createColorItem("bg_fresh29", R.color.collage_bg_fresh29));
				
			}else if(type == 2)
			{
				// Every basic item uses FitType.TITLE with a small _i icon and a full jpg image;
				// some icons are png, so each path is spelled out in full.
				items.add(createItem("basic_01", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_1_i.png", "bg/basic/basic_1.jpg"));
				items.add(createItem("basic_02", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_2_i.jpg", "bg/basic/basic_2.jpg"));
				items.add(createItem("basic_03", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_3_i.jpg", "bg/basic/basic_3.jpg"));
				items.add(createItem("basic_04", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_4_i.jpg", "bg/basic/basic_4.jpg"));
				items.add(createItem("basic_05", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_5_i.jpg", "bg/basic/basic_5.jpg"));
				items.add(createItem("basic_06", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_6_i.png", "bg/basic/basic_6.jpg"));
				items.add(createItem("basic_07", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_7_i.jpg", "bg/basic/basic_7.jpg"));
				items.add(createItem("basic_08", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_8_i.jpg", "bg/basic/basic_8.jpg"));
				items.add(createItem("basic_09", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_9_i.jpg", "bg/basic/basic_9.jpg"));
				items.add(createItem("basic_010", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_10_i.jpg", "bg/basic/basic_10.jpg"));
				items.add(createItem("basic_011", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_11_i.jpg", "bg/basic/basic_11.jpg"));
				items.add(createItem("basic_012", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_12_i.jpg", "bg/basic/basic_12.jpg"));
				items.add(createItem("basic_013", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_13_i.png", "bg/basic/basic_13.jpg"));
				items.add(createItem("basic_014", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_14_i.jpg", "bg/basic/basic_14.jpg"));
				items.add(createItem("basic_015", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_15_i.jpg", "bg/basic/basic_15.jpg"));
				items.add(createItem("basic_016", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_16_i.jpg", "bg/basic/basic_16.jpg"));
				items.add(createItem("basic_017", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_17_i.png", "bg/basic/basic_17.jpg"));
				items.add(createItem("basic_018", ResourceBitmap.FitType.TITLE,
						 "bg/basic/basic_18_i.png", "bg/basic/basic_18.jpg"));
			}else
			{
				// online groups follow the three built-in ones
				if(list!=null&&type<list.size()+3){
					OnlineResGroup bitem=list.get(type-3);
					addOnlineItems(bitem);
				}
			}
	}
	 /**
	  * Adds one cached item per numbered subfolder of a downloaded group, in ascending numeric
	  * order; a group not downloaded, or whose folder cannot be listed, adds nothing.
	  */
	 private void addOnlineItems(OnlineResGroup bitem) {
         if (bitem.isDownloaded()) {
             String[] childs =new File(bitem.getLocalPath()).list();
             List<Integer> list=new ArrayList<Integer>();
             if(childs!=null)
             {
                     for(String child:childs)
                     {
                             if(isNumeric(child))
                             {
                                     // Names are parsed to integers so the sort is numeric, giving
                                     // 2, 9, 10 rather than the string order 10, 2, 9.
                                     list.add(Integer.valueOf(child));
                             }
                     }
                     Collections.sort(list);
                     for(int child:list)
                     {
                             // Fit type comes from the group's first parameter: the string 0 gives
                             // SCALE, 1 gives TITLE, and anything else, including a missing or
                             // non-string value, keeps SCALE. It depends only on the group, so
                             // every entry of the group gets the same value.
                             ResourceBitmap.FitType slayout=ResourceBitmap.FitType.SCALE;
                             		Object[] o=bitem.getParams();
                             	if(o!=null&&o.length>0&&o[0]!=null&&o[0] instanceof String){
                             		if(isNumeric((String)o[0])&&Integer.valueOf((String)o[0])==0)
                             		{
                             			slayout=ResourceBitmap.FitType.SCALE;
                             		}
                             		else if(isNumeric((String)o[0])&&Integer.valueOf((String)o[0])==1)
                             		{
                             			slayout=ResourceBitmap.FitType.TITLE;
                             		}
                             	}
                             // Each entry is read from its own subfolder, e.g. child 3 of group G
                             // gives the name G_name_3, the icon localPath/3/icon.pdata and the
                             // image localPath/3/main.jdata.
                             CachedBitmapResource item=createItem(bitem.getName() + "_name_"
                                             + child , slayout, bitem.getLocalPath()
                                             + "/" + child +"/" +"icon.pdata", bitem.getLocalPath()
                                             + "/"+child +"/" + "main.jdata");
                             // These files are on local storage, not in assets, so both types
                             // override the ASSERT set by createItem.
                             item.setImageType(ResourceItem.ResourceType.CACHE);
                             item.setIconType(ResourceItem.ResourceType.CACHE);
                             items.add(item);
                     }
             }              
      }
	 }
	 /**
	  * Same digit test as in the group adapter: true only when all characters are digits, and also
	  * true for an empty string.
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
	 
	 @Override
	public int getCount() {
		return items.size();
	}
	/**
	 * Position must lie between 0 and getCount() - 1; the list throws otherwise.
	 */
	@Override
	public ResourceItem getResourceItem(int position) {
		return items.get(position);
	}
	
	/**
	 * Defaults both icon and image to assets, so callers loading downloaded files must switch the
	 * types afterwards; it uses the adapter's stored context, not one passed in.
	 */
	protected  CachedBitmapResource createItem(
			 String title, ResourceBitmap.FitType slayout,
			 String icon,
			 String main) {
	CachedBitmapResource item = new CachedBitmapResource();
	item.setContext(this.context);
	item.setName(title);
	item.setIconFileName(icon);
	item.setIconType(ResourceItem.ResourceType.ASSERT);
	item.setImageFileName(main);
	item.setImageType(ResourceItem.ResourceType.ASSERT);
	item.setFitType(slayout);
	return item;
	}
	/**
	 * Resolves the color resource id to a color value, as createGradientItem does for its ids.
	 */
	protected  ColorResource createColorItem(
			 String title, 
			int color) {
			ColorResource item = new ColorResource();
	item.setContext(this.context);
	item.setName(title);
	item.setColor(this.context.getResources().getColor(color));
	return item;
	}
	
	/**
	 * Only an icon file name is set, with no image file; the two ids are resolved to color values
	 * in the order start, end.
	 */
	protected  GradientBackgroundResource createGradientItem(String title,
			String icon,int startColor, int endColor,
			Orientation direction,int flag) {
		int[] colors = new int[]{this.context.getResources().getColor(startColor), 
				this.context.getResources().getColor(endColor)} ;
		GradientBackgroundResource item = new GradientBackgroundResource();
		item.setContext(context);
		item.setName(title);
		item.setIconFileName(icon);
		item.setIconType(ResourceItem.ResourceType.ASSERT);
		item.setColors(colors);
		item.setStartOrientation(direction);
		item.setGradientType(flag);
		return item;
	}

}
