/*
 * Builds a fixed, ordered catalogue of background entries and serves it through the
 * ResourceManager interface. The constructor stores the context and then calls populateItems,
 * which picks one group of entries by its type code, or all groups for -1. createItem turns each
 * name, thumbnail path and image path into a ResourceBitmap bound to that context. getCount and
 * getResourceItem then read the list by position, so the order in which populateItems adds entries
 * is the index order callers see.
 */
package com.mirino.libfreecollage.background;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceBitmap.FitType;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.ResourceItem.ResourceType;
import org.win.lib.resource.manager.ResourceManager;

public class BackgroundList implements ResourceManager {
	/**
	 * Backing list; its insertion order is the order getResourceItem exposes, and it holds only
	 * what the last populateItems call added.
	 */
	List<ResourceBitmap> items = new ArrayList<ResourceBitmap>();
	private Context context;

	/**
	 * The context must be assigned before populateItems runs, because createItem hands it to every
	 * entry it builds.
	 */
	public BackgroundList(Context context, int type) {
		this.context = context;
		populateItems(type);
	}

	/**
	 * Thumbnail and image are both tagged ResourceType.ASSERT; the fit type comes from the caller,
	 * and every call in this class passes FitType.TITLE.
	 */
	protected ResourceBitmap createItem(String name, FitType type,
			String thumbnail, String path) {
		ResourceBitmap data = new ResourceBitmap();
		data.setContext(context);
		data.setName(name);
		data.setIconFileName(thumbnail);
		data.setIconType(ResourceType.ASSERT);
		data.setImageFileName(path);
		data.setImageType(ResourceType.ASSERT);
		data.setFitType(type);

		return data;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ResourceItem getResourceItem(int index) {
		// The index follows insertion order; an index outside 0 to getCount() - 1 makes ArrayList
		// throw IndexOutOfBoundsException.
		return items.get(index);
	}

	// A type of -1 loads every group.
	private void populateItems(int type) {
		// Clearing first means the list holds exactly one selection; a type code matching no group
		// leaves it empty, and getCount returns 0.
		items.clear();

		// Each group is tested by its own if rather than else-if, so -1 passes every test and the
		// groups are appended one after another in this order.
		if (type == 0xff00 || type == -1) {
			// The seven entries of this group pass an empty image path, unlike the later groups,
			// which pair a thumbnail with a separate image.
			items.add(createItem("color", FitType.TITLE, "bg/total/color.png", ""));
			items.add(createItem("grid", FitType.TITLE, "bg/total/grid.png", ""));
			items.add(createItem("dot", FitType.TITLE, "bg/total/dot.png", ""));
			items.add(createItem("simple", FitType.TITLE, "bg/total/simple.png", ""));
			items.add(createItem("graph", FitType.TITLE, "bg/total/graph.png", ""));
			items.add(createItem("line", FitType.TITLE, "bg/total/line.png", ""));
			items.add(createItem("texture", FitType.TITLE, "bg/total/texture.png", ""));
		}

		if (type == 0xff01 || type == -1) {

			// From here on each entry pairs a thumbnail ending in _i.png with the .jpg of the same
			// number in the same folder. With type -1 the seven entries above come first, so
			// grid_03 sits at index 7.
			items.add(createItem("grid_03", FitType.TITLE, "bg/grid/03_i.png",
					"bg/grid/03.jpg"));

			items.add(createItem("grid_04", FitType.TITLE, "bg/grid/04_i.png",
					"bg/grid/04.jpg"));

			items.add(createItem("grid_21", FitType.TITLE, "bg/grid/21_i.png",
					"bg/grid/21.jpg"));

			items.add(createItem("grid_51", FitType.TITLE, "bg/grid/51_i.png",
					"bg/grid/51.jpg"));

			items.add(createItem("grid_54", FitType.TITLE, "bg/grid/54_i.png",
					"bg/grid/54.jpg"));

		}

		if (type == 0xff02 || type == -1) {
			items.add(createItem("dot_14", FitType.TITLE, "bg/dot/14_i.png",
					"bg/dot/14.jpg"));

			items.add(createItem("dot_15", FitType.TITLE, "bg/dot/15_i.png",
					"bg/dot/15.jpg"));

			items.add(createItem("dot_40", FitType.TITLE, "bg/dot/40_i.png",
					"bg/dot/40.jpg"));

			items.add(createItem("dot_53", FitType.TITLE, "bg/dot/53_i.png",
					"bg/dot/53.jpg"));

			items.add(createItem("dot_57", FitType.TITLE, "bg/dot/57_i.png",
					"bg/dot/57.jpg"));
		}

		if (type == 0xff03 || type == -1) {

			items.add(createItem("simple_04", FitType.TITLE,
					"bg/simple/04_i.png", "bg/simple/04.jpg"));

			items.add(createItem("simple_07", FitType.TITLE,
					"bg/simple/07_i.png", "bg/simple/07.jpg"));

			items.add(createItem("simple_08", FitType.TITLE,
					"bg/simple/08_i.png", "bg/simple/08.jpg"));

			items.add(createItem("simple_11", FitType.TITLE,
					"bg/simple/11_i.png", "bg/simple/11.jpg"));

			items.add(createItem("simple_12", FitType.TITLE,
					"bg/simple/12_i.png", "bg/simple/12.jpg"));

			items.add(createItem("simple_13", FitType.TITLE,
					"bg/simple/13_i.png", "bg/simple/13.jpg"));

			items.add(createItem("simple_14", FitType.TITLE,
					"bg/simple/14_i.png", "bg/simple/14.jpg"));

		}

		// This is the largest group, with twelve entries; with -1 it starts at index 24 (7 + 5 + 5
		// + 7).
		if (type == 0xff04 || type == -1) {

			items.add(createItem("graph_01", FitType.TITLE,
					"bg/graph/01_i.png", "bg/graph/01.jpg"));

			items.add(createItem("graph_12", FitType.TITLE,
					"bg/graph/12_i.png", "bg/graph/12.jpg"));

			items.add(createItem("graph_19", FitType.TITLE,
					"bg/graph/19_i.png", "bg/graph/19.jpg"));

			items.add(createItem("graph_54", FitType.TITLE,
					"bg/graph/54_i.png", "bg/graph/54.jpg"));

			items.add(createItem("graph_55", FitType.TITLE,
					"bg/graph/55_i.png", "bg/graph/55.jpg"));

			items.add(createItem("graph_56", FitType.TITLE,
					"bg/graph/56_i.png", "bg/graph/56.jpg"));

			items.add(createItem("graph_57", FitType.TITLE,
					"bg/graph/57_i.png", "bg/graph/57.jpg"));

			items.add(createItem("graph_59", FitType.TITLE,
					"bg/graph/59_i.png", "bg/graph/59.jpg"));

			items.add(createItem("graph_60", FitType.TITLE,
					"bg/graph/60_i.png", "bg/graph/60.jpg"));

			items.add(createItem("graph_62", FitType.TITLE,
					"bg/graph/62_i.png", "bg/graph/62.jpg"));

			items.add(createItem("graph_66", FitType.TITLE,
					"bg/graph/66_i.png", "bg/graph/66.jpg"));

			items.add(createItem("graph_75", FitType.TITLE,
					"bg/graph/75_i.png", "bg/graph/75.jpg"));

		}

		if (type == 0xff05 || type == -1) {

			items.add(createItem("line_06", FitType.TITLE,
					"bg/line/06_i.png", "bg/line/06.jpg"));

			items.add(createItem("line_07", FitType.TITLE,
					"bg/line/07_i.png", "bg/line/07.jpg"));

			items.add(createItem("line_10", FitType.TITLE,
					"bg/line/10_i.png", "bg/line/10.jpg"));

			items.add(createItem("line_13", FitType.TITLE,
					"bg/line/13_i.png", "bg/line/13.jpg"));

			items.add(createItem("line_15", FitType.TITLE,
					"bg/line/15_i.png", "bg/line/15.jpg"));

			items.add(createItem("line_18", FitType.TITLE,
					"bg/line/18_i.png", "bg/line/18.jpg"));

			items.add(createItem("line_20", FitType.TITLE,
					"bg/line/20_i.png", "bg/line/20.jpg"));

		}

		// This is the last group; with -1 its six entries occupy indices 43 to 48, giving 49
		// entries in all.
		if (type == 0xff06 || type == -1) {

			items.add(createItem("texture_03", FitType.TITLE,
					"bg/texture/03_i.png", "bg/texture/03.jpg"));

			items.add(createItem("texture_09", FitType.TITLE,
					"bg/texture/09_i.png", "bg/texture/09.jpg"));

			items.add(createItem("texture_10", FitType.TITLE,
					"bg/texture/10_i.png", "bg/texture/10.jpg"));

			items.add(createItem("texture_11", FitType.TITLE,
					"bg/texture/11_i.png", "bg/texture/11.jpg"));

			items.add(createItem("texture_13", FitType.TITLE,
					"bg/texture/13_i.png", "bg/texture/13.jpg"));

			items.add(createItem("texture_14", FitType.TITLE,
					"bg/texture/14_i.png", "bg/texture/14.jpg"));

		}

	}
}
