/*
 * Adapter for an array of frame resources that inflates one row layout per item, shows each item's
 * icon and optional caption, and marks the selected position with an effect bitmap. Every view
 * holder it creates is kept in a list, so recycle() can release the bitmaps of all rows at once.
 * Each bind first releases the bitmaps that its reused row was showing and only then loads the new
 * icon. Changing the selection invalidates the data set so the list redraws its rows.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.frame;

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

import org.win.lib.util.ScreenUtil;
import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.util.PhotoBitmapEffect;

public class FrameAdapter extends BaseAdapter {
	ImageView selectedImage;

	private Context context;
	private LayoutInflater inflater;
	private ResourceItem[] frames;
	private int itemHeight;
	/**
	 * Holds every holder created by getView, so that recycle() can release them in bulk.
	 */
	private List<ViewHolder> holders = new ArrayList<>();
	private static class ViewHolder {
		public ImageView mainImage;
		public ImageView selectImage;
		public ImageView selectedImage;
		public TextView nameText;
		/**
		 * Assumes any drawable in the view is a BitmapDrawable, since any other type throws
		 * ClassCastException at the cast. The view is cleared before its bitmap is recycled, so it
		 * no longer draws that bitmap.
		 */
		private void recycleImage(ImageView img) {
			if (img != null) {
				Drawable d = img.getDrawable();
				img.setImageBitmap(null);

				if (d != null) {
					BitmapDrawable bd = (BitmapDrawable) d;
					bd.setCallback(null);

					Bitmap b = bd.getBitmap();
					if (b != null && !b.isRecycled()) {
						b.recycle();
					}
				}
			}
		}
		public void recycle() {
			recycleImage(mainImage);
			recycleImage(selectImage);
			recycleImage(selectedImage);
		}
	}
	private int selectedPosition = 0;
	/**
	 * Maps each position to the last view returned for it, and each bind overwrites the entry.
	 */
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

	public FrameAdapter(Context context, ResourceItem[] items, int itemHeight) {
		this.context = context;
		this.itemHeight = itemHeight;
		this.frames = items;
		// Rows are never shorter than 100 dp, so a smaller requested height is raised to that.
		if (this.itemHeight < ScreenUtil.dip2px(this.context, 100))
			this.itemHeight = ScreenUtil.dip2px(this.context, 100);
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		this.notifyDataSetInvalidated();
	}

	public void recycle() {
		for (int i = 0; i < holders.size(); i++) {
			holders.get(i).recycle();
		}
		// After clearing, only holders created by later getView calls are tracked.
		holders.clear();
	}

	@Override
	public int getCount() {
		if (frames != null)
			return frames.length;
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (frames != null)
			return frames[position];
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.collage_frame_collage_item, parent, false);
			ViewGroup view = (ViewGroup) convertView.findViewById(R.id.ly_item);
			ViewGroup.LayoutParams params = view.getLayoutParams();
			params.height = itemHeight;
			view.setLayoutParams(params);
			ImageView mainImage = (ImageView) convertView.findViewById(R.id.img_main);
			ImageView selectImage = (ImageView) convertView.findViewById(R.id.img_select);
			ImageView selectedImage = (ImageView) convertView.findViewById(R.id.img_selected);
			TextView nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder = new ViewHolder();
			holder.mainImage = mainImage;
			holder.selectImage = selectImage;
			holder.nameText = nameText;
			holder.selectedImage = selectedImage;
			convertView.setTag(holder);
			// A holder is registered once, when it is created, and a reused view gets it back
			// through its tag.
			holders.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (holder == null) {
			return null;
		}
		if (frames != null) {
			// Releases the bitmaps this reused row was showing before the new item is bound.
			holder.recycle();
			ResourceItem item = frames[position];
			item.setContext(context);
			Bitmap bmp = item.getIconBitmap();

			// A null or already recycled icon leaves both images empty, so a recycled bitmap is
			// never drawn.
			if (bmp != null && !bmp.isRecycled()) {
				holder.mainImage.setImageBitmap(bmp);
				holder.selectedImage.setImageBitmap(bmp);
			} else {
				holder.mainImage.setImageBitmap(null);
				holder.selectedImage.setImageBitmap(null);
			}

			if (item.isShowText()) {
				holder.nameText.setText(item.getShowText());
				holder.nameText.setVisibility(View.VISIBLE);
			} else {
				holder.nameText.setVisibility(View.INVISIBLE);
			}
			// For the selected row, the main image is replaced by the effect bitmap built from the
			// icon, and the row's select marker is stored in the adapter field.
			if (position == selectedPosition) {
				holder.selectImage.setVisibility(View.INVISIBLE);
				selectedImage = holder.selectImage;
				Bitmap _b = PhotoBitmapEffect.getSelectedBitmap(bmp, context);
				holder.mainImage.setImageBitmap(_b);
			} else {
				holder.selectImage.setVisibility(View.INVISIBLE);
			}
		}

		viewCache.put(position, convertView);
		return convertView;
	}
}
