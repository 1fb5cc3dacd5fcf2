/*
 * Adapts parallel arrays of labels and icon resource ids for a spinner-style control. The closed
 * view shows only the label, in a caller-chosen layout and text view, while each drop-down row
 * uses a fixed layout showing both the label and its icon.
 */
package photoeditor.snapgrid.photocollage.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import photoeditor.snapgrid.photocollage.R;

public class ModeAdapter extends ArrayAdapter<String> {
	private int[] iconResIds;
	private String[] items;
	private int resourceId;
	private int textViewId;

	public ModeAdapter(Context context, int resource, int textViewResourceId,
			String[] items, int[] iconResIds) {
		super(context, resource, textViewResourceId, items);
		this.resourceId = resource;
		this.textViewId = textViewResourceId;
		this.items = items;
		this.iconResIds = iconResIds;
	}

	/**
	 * Label and icon are fetched with the same index, so iconResIds needs at least as many entries
	 * as items; inflating with a null parent means the row root's own layout params are not
	 * applied.
	 */
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.collage_mode_item, null);
		}
		((TextView) convertView.findViewById(R.id.mode_text))
				.setText(this.items[position]);
		((ImageView) convertView.findViewById(R.id.mode_icon))
				.setBackgroundResource(this.iconResIds[position]);
		return convertView;
	}

	@Override
	public int getCount() {
		// The count comes from the array held here rather than from ArrayAdapter's own list.
		return this.items.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					this.resourceId, null);
		}
		((TextView) convertView.findViewById(this.textViewId))
				.setText(this.items[position]);
		return convertView;
	}
}
