/*
 * Lists every BlendMode as a row showing its label, and marks one selected row with the main
 * accent color and a visible icon. getView builds or reuses each row through a ViewHolder kept in
 * the view tag and recorded in holders by position. setSelected changes which row is marked.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.blend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import photoeditor.snapgrid.photocollage.R;

public class BlendModeAdapter extends BaseAdapter {
	private BlendMode[] modes;

	private final Context context;

	private int selected;

	private ArrayList<ViewHolder> holders;

	public BlendModeAdapter(Context context) {
		modes = BlendMode.values();
		// Index 2 is Multiply, so that mode starts selected.
		selected = 2;

		this.context = context;

		int size = modes.length;
		// One placeholder per mode is added first so holders.set(position, ...) in getView has a
		// slot for every position; set on an empty list would throw IndexOutOfBoundsException.
		this.holders = new ArrayList<ViewHolder>(size);
		for (int i = 0; i < size; i++) {
			holders.add(new ViewHolder());
		}
	}

	@Override
	public int getCount() {
		return modes.length;
	}

	@Override
	public Object getItem(int position) {
		return modes[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Only stores the index; rows show the change after they are bound again, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelected(int selected) {
		this.selected = selected;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(context, R.layout.item_mode_blend, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.mode_blend_name);
			holder.icon = (ImageView) convertView.findViewById(R.id.duff_iv);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.blend_mode_container);
			convertView.setTag(holder);
			holders.size();
			holders.set(position, holder);
		}
		holder.name.setText(modes[position].label);
		bindMode(modes[position], holder);
		holder.container.setBackgroundColor(Color.TRANSPARENT);
		if (selected == position) {
			holder.name.setTextColor(ContextCompat.getColor(context, R.color.photoselector_common_main_color_new));
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.name.setTextColor(ContextCompat.getColor(context, R.color.common_color));
			// INVISIBLE rather than GONE keeps the icon's space, so labels line up across rows.
			holder.icon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	private void bindMode(BlendMode mode, ViewHolder holder) {
	}

	public enum BlendMode {
		/**
		 * Each constant pairs the label shown in the list with a PorterDuff mode; getView shows
		 * the label, so Hardlight appears as "H-light".
		 */
		Normal("Normal", PorterDuff.Mode.SRC_OVER), Screen("Screen", PorterDuff.Mode.SCREEN), Multiply("Multiply",
				PorterDuff.Mode.MULTIPLY), Overlay("Overlay", PorterDuff.Mode.OVERLAY), Softlight("Softlight", //soft light
				PorterDuff.Mode.ADD), Hardlight("H-light",//hard light
				PorterDuff.Mode.DARKEN);//Darken

		String label;
		PorterDuff.Mode mode;

		BlendMode(String label, PorterDuff.Mode mode) {
			this.label = label;
			this.mode = mode;
		}
	}

	public class ViewHolder {
		TextView name;
		ImageView icon;
		RelativeLayout container;
	}

}
