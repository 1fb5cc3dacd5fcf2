/*
 * Supplies the thumbnail cells for the frame strip from a fixed array of ResourceItem. getView
 * inflates a cell or reuses one and recycles the bitmaps it held. It then fills the cell with the
 * item's icon, an optional caption, and a marked image from PhotoBitmapEffect for the selected
 * position. InstaFilter items load their icon through an asynchronous callback. Every holder
 * created is kept in a list so recycleHolders can free all their bitmaps when the owner discards
 * the adapter. setSelectedPosition invalidates the data set so the highlight is redrawn.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.win.instafilter.FilterHelper;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.resource.ResourceCallback;
import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.util.PhotoBitmapEffect;

public class FrameTemplateAdapter extends BaseAdapter {
	/**
	 * Holds the child views of one cell; it is stored as the cell's tag and is reused along with
	 * the cell.
	 */
	private static class ViewHolder {
		public ImageView image;
		public ImageView selectIcon;
		public ImageView selectedIcon;
		public TextView nameText;

		/**
		 * Removes the bitmap from the view before recycling it, so the view is not left drawing a
		 * recycled bitmap; any drawable found here must be a BitmapDrawable, since it is cast
		 * without a check.
		 */
		private void recycleImage(ImageView image) {
			if (image != null) {
				Drawable orginDrawable = image.getDrawable();
				image.setImageBitmap(null);
				if (orginDrawable != null) {
					BitmapDrawable orginBitmapDrawable = (BitmapDrawable) orginDrawable;
					orginBitmapDrawable.setCallback(null);
					Bitmap orginBitmap = orginBitmapDrawable.getBitmap();
					if (orginBitmap != null && !orginBitmap.isRecycled()) {
						orginBitmap.recycle();
					}
				}
			}
		}

		/**
		 * Covers the two image views that getView fills with item bitmaps; selectIcon only has its
		 * visibility changed.
		 */
		public void recycleAll() {
			recycleImage(image);
			recycleImage(selectedIcon);
		}
	}

	private Context context;

	private LayoutInflater inflater;

	private ResourceItem[] templates;

	ImageView selectedImage;
	/**
	 * Every holder getView has created, kept until recycleHolders empties the list.
	 */
	private List<ViewHolder> holders = new ArrayList<FrameTemplateAdapter.ViewHolder>();

	private int selectedPosition = 0;

	/**
	 * Invalidates the data set so the list redraws its cells and the highlight moves to the new
	 * position.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetInvalidated();
	}

	/**
	 * Maps each position to the last view returned for it; an entry is overwritten whenever a cell
	 * is reused for that position.
	 */
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

	/**
	 * Recycles the bitmaps of every holder created so far, including cells still attached, then
	 * forgets them; attached cells stay empty until getView fills them again.
	 */
	public void recycleHolders() {
		for (int i = 0; i < holders.size(); i++) {
			holders.get(i).recycleAll();
		}
		holders.clear();
	}

	public FrameTemplateAdapter(Context context, ResourceItem[] templates) {
		this.context = context;
		this.templates = templates;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		if (templates != null) {
			return templates.length;
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (templates != null) {
			return templates[position];
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart and the position must be used
		// instead.
		return 0;
	}

	private int itemHeight = 0;
	HashMap<Integer, ViewHolder> holderCache = new HashMap<Integer, ViewHolder>();

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.collage_template_collage_item, parent, false);

			ViewGroup layout = (ViewGroup) convertView.findViewById(R.id.ly_item);
			ViewGroup.LayoutParams params = layout.getLayoutParams();
			// A positive itemHeight overrides the layout's height; at 0 the inflated height is
			// kept.
			if (itemHeight > 0) {
				params.height = itemHeight;
			}
			layout.setLayoutParams(params);
			ImageView image = (ImageView) convertView.findViewById(R.id.img_main);
			ImageView selctIcon = (ImageView) convertView.findViewById(R.id.img_select);
			ImageView selectedIcon = (ImageView) convertView.findViewById(R.id.img_selected);
			TextView nameText = (TextView) convertView.findViewById(R.id.txt_name);

			holder = new ViewHolder();
			holder.image = image;
			holder.selectIcon = selctIcon;
			holder.nameText = nameText;
			holder.selectedIcon = selectedIcon;

			convertView.setTag(holder);

			holders.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A reused view with no tag gives a null holder, and then no cell is returned.
		if (holder == null) {
			return null;
		}
		holderCache.put(position, holder);
		if (this.templates != null) {
			// Frees the bitmaps this cell showed for its previous position before new ones are
			// set.
			holder.recycleAll();
			final ResourceItem item = templates[position];
			item.setContext(context);
			if (item instanceof InstaFilter) {
				final ViewHolder holder2 = holder;
				// The icon arrives later through onBitmapLoaded, which sets it on the holder
				// captured here.
				item.getAsyncIconBitmap(new ResourceCallback() {

					@Override
					public void onBitmapLoaded(Bitmap image) {
						// If the asynchronous load gives no bitmap, the plain icon is run through
						// the item's filter type instead; a null or recycled result leaves the
						// image empty.
						if (image == null) {
							image = FilterHelper.applyFilter(context, item.getIconBitmap(), ((InstaFilter) item).getFilterType());

						}
						if (image != null && !image.isRecycled()) {
							holder2.image.setImageBitmap(image);
						} else {
							holder2.image.setImageBitmap(null);
						}
					}

				});

			} else {
				Bitmap image = item.getIconBitmap();
				if (image != null && !image.isRecycled()) {
					holder.image.setImageBitmap(image);
				} else {
					holder.image.setImageBitmap(null);
				}
			}
			if (item.isShowText()) {
				holder.nameText.setText(item.getShowText());
				holder.nameText.setVisibility(View.VISIBLE);
			} else {
				holder.nameText.setVisibility(View.GONE);
			}
			// The unfiltered icon is put into selectedIcon for every cell, and it is also the
			// source of the marked image below.
			Bitmap preimage = item.getIconBitmap();
			if (preimage != null && !preimage.isRecycled()) {
				holder.selectedIcon.setImageBitmap(preimage);
			} else {
				holder.selectedIcon.setImageBitmap(null);
			}
			// Only the selected position replaces the main image set above with
			// PhotoBitmapEffect's marked version, and selectedImage remembers that cell's
			// selectIcon; selectIcon stays invisible in both branches.
			if (position == selectedPosition) {
				holder.selectIcon.setVisibility(View.INVISIBLE);
				selectedImage = holder.selectIcon;
				preimage = PhotoBitmapEffect.getSelectedBitmap(preimage, context);
				holder.image.setImageBitmap(preimage);
			} else {
				holder.selectIcon.setVisibility(View.INVISIBLE);
			}
		}
		viewCache.put(position, convertView);
		return convertView;
	}
}
