/*
 * Builds a fixed, in-memory list of nine aspect-ratio items and serves them by position through
 * the ResourceManager interface. Each ScaleRes gets a visible caption, a name code, an icon read
 * from the app's assets and a scale equal to height over width.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.scale;

import android.content.Context;

import com.mirino.libbecommoncollage.widget.scale.ScaleRes;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.ResourceItem.ResourceType;
import org.win.lib.resource.manager.ResourceManager;

public class ScaleTemplateSource implements ResourceManager {
	private List<ResourceItem> scales = new ArrayList<ResourceItem>();
	private Context context;

	public ScaleTemplateSource(Context context) {
		super();
		this.context = context;
		loadScales();
	}

	private void loadScales() {
		scales.clear();
		// The order here sets the list order and the index that ScaleBarView saves in
		// CollageConfig, so inserting or reordering entries shifts the meaning of saved indexes.
		scales.add(createScale("1:1", "S1", "scale/scale_1_1.png", 1));
		// The caption is width:height and the scale is its inverse; e.g. "3:2" gives 2/3, about
		// 0.667, which is a landscape frame whose height is two-thirds of its width.
		scales.add(createScale("3:2", "S5", "scale/scale_3_2.png", 2 / 3f));
		scales.add(createScale("2:3", "S4", "scale/scale_2_3.png", 3 / 2f));
		scales.add(createScale("3:4", "S6", "scale/scale_3_4.png", 4 / 3f));
		scales.add(createScale("4:3", "S7", "scale/scale_4_3.png", 3 / 4f));
		scales.add(createScale("5:7", "S9", "scale/scale_5_7.png", 7 / 5f));
		scales.add(createScale("4:5", "S8", "scale/scale_4_5.png", 5 / 4f));
		scales.add(createScale("9:16", "S10", "scale/scale_9_16.png", 16 / 9f));
		scales.add(createScale("16:9", "S11", "scale/scale_16_9.png", 9 / 16f));
	}

	/**
	 * name becomes the visible caption and resName the item's name; the icon is loaded from the
	 * given asset path.
	 */
	protected ResourceItem createScale(String name, String resName, String assertPath, float percent) {
		ScaleRes item = new ScaleRes();
		item.setContext(context);
		item.setName(resName);
		item.setIconFileName(assertPath);
		item.setIconType(ResourceType.ASSERT);
		item.setScale(percent);
		item.setShowText(name);
		item.setTextVisible(true);
		return item;
	}

	@Override
	public int getCount() {
		return scales.size();
	}

	@Override
	public ResourceItem getResourceItem(int position) {
		// Throws IndexOutOfBoundsException for any position outside 0 to 8.
		return scales.get(position);
	}

}
