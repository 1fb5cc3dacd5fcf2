/*
 * Adapter for the filter list that shows each ResourceItem's icon and name and marks one position
 * as selected. getView builds or reuses a row, recycles the bitmaps the row last held, starts an
 * async icon load and sets the selection marks. Each holder stores its bound position, so a late
 * callback for a reused row can be dropped. Rows are remembered by position in viewCache, and the
 * current selection's three marker views are kept in fields, so select can move the highlight
 * without rebuilding the list. recycle frees the bitmaps of every row it has tracked.
 */
package com.mirino.libbecommoncollage.widget.filter;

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

import com.mirino.libbecommoncollage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.ResourceCallback;

public class FilterListAdapter extends BaseAdapter {

	private Context context;
	private ResourceItem[] items;

	private LayoutInflater inflater;
	/**
	 * The marker image, check image and check text of the row currently shown as selected; select
	 * hides these before it shows the new ones.
	 */
	ImageView selectedImage;
	private ImageView selectedCheck;
	private TextView selectedText;

	/**
	 * Every holder created so far, kept so recycle can free their bitmaps.
	 */
	private List<ViewHolder> holders = new ArrayList<ViewHolder>();

	public FilterListAdapter(Context context, ResourceItem[] items) {
		this.context = context;
		this.items = items;

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private int selectedPosition = 0;

	/**
	 * The last view returned for each position; because views are reused, one view can be stored
	 * under several positions.
	 */
	HashMap<Integer, View> viewCache = new HashMap<>();

	/**
	 * If no view has been shown for the position, only selectedPosition changes and the marks
	 * appear when getView next binds that row. If the row's marker is already the tracked one, the
	 * hide step is skipped and the marks are just shown again.
	 */
	public void select(int position) {
		selectedPosition = position;

		View view = viewCache.get(position);
		if (view != null) {
			ViewHolder holder = (ViewHolder) view.getTag();
			ImageView selectImage = null;
			ImageView checkImage = null;
			TextView checkText = null;
			selectImage = holder.selectImage;
			checkImage = holder.checkImage;
			checkText = holder.checkText;

			if (selectImage != selectedImage) {
				if (selectedImage != null) {
					selectedImage.setVisibility(View.INVISIBLE);
					selectedImage.invalidate();
					selectedCheck.setVisibility(View.INVISIBLE);
					selectedCheck.invalidate();
					selectedText.setVisibility(View.INVISIBLE);
					selectedText.invalidate();
				}
				selectedImage = selectImage;
				selectedCheck = checkImage;
				selectedText = checkText;
			}

			if (selectedImage != null) {
				this.selectedImage.setVisibility(View.VISIBLE);
				this.selectedImage.invalidate();
				this.selectedCheck.setVisibility(View.VISIBLE);
				this.selectedCheck.invalidate();
				this.selectedText.setVisibility(View.VISIBLE);
				this.selectedText.invalidate();
			}
		}
	}

	/**
	 * 释放资源方法
	 */
	public void recycle() {
		// Recycles each tracked row's bitmaps and then forgets those holders; rows built later are
		// tracked afresh.
		for (int i = 0; i < holders.size(); i++) {
			holders.get(i).recycle();
		}
		holders.clear();
	}

	@Override
	public int getCount() {
		// A null items array gives an empty list.
		if (items != null) {
			return items.length;
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (items != null) {
			return items[position];
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private int itemHeight = 0;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ImageView mainImage;
		ImageView selectImage;
		TextView textName;
		ImageView checkImage;
		TextView checkText;
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.common_adapter_filter_item,
					parent, false);

			ViewGroup viewContainer = (ViewGroup) convertView
					.findViewById(R.id.ly_item);
			ViewGroup.LayoutParams params = viewContainer.getLayoutParams();
			// Only a positive itemHeight overrides the height set in the layout.
			if (itemHeight > 0) {
				params.height = itemHeight;
			}
			viewContainer.setLayoutParams(params);

			mainImage = (ImageView) convertView.findViewById(R.id.img_main);
			selectImage = (ImageView) convertView
					.findViewById(R.id.img_select);
			textName = (TextView) convertView.findViewById(R.id.txt_name);
			checkImage = (ImageView) convertView
					.findViewById(R.id.img_selected);
			checkText = (TextView) convertView.findViewById(R.id.txt_selected);
			holder = new ViewHolder();
			holder.mainImage = mainImage;
			holder.selectImage = selectImage;
			holder.nameText = textName;
			holder.checkImage = checkImage;
			holder.checkText = checkText;
			convertView.setTag(holder);
			holders.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A reused view without a ViewHolder tag makes this return null.
		if (holder == null) {
			return null;
		}
		if (items != null) {
			// Frees the bitmaps from the row's previous binding before the new icon is loaded into
			// it.
			holder.recycle();
			final ResourceItem item = items[position];
			item.setContext(context);

			// The position is stored before the async request so the callback can check that the
			// row is still bound to this item.
			holder.position = position;
			final ViewHolder boundHolder = holder;
			item.getAsyncIconBitmap(new ResourceCallback() {

				@Override
				public void onBitmapLoaded(Bitmap bitmap) {
					// The holder may have been rebound to another position since the load began.
					if (boundHolder.position != position) {
						return;
					}
					// If the async load gives no bitmap, the item's own icon is used instead; if
					// that is also missing or recycled, both images are cleared.
					if (bitmap == null) {
						bitmap = item.getIconBitmap();
					}

					if (bitmap != null && !bitmap.isRecycled()) {
						boundHolder.mainImage.setImageBitmap(bitmap);
						// The same icon appears in both the main image and the check image.
						boundHolder.checkImage.setImageBitmap(bitmap);
					} else {
						boundHolder.mainImage.setImageBitmap(null);
						boundHolder.checkImage.setImageBitmap(null);
					}
				}
			});

			if (item.isShowText()) {
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(item.getShowText());
				holder.checkText.setText(item.getShowText());
			} else {
				holder.nameText.setVisibility(View.GONE);
			}

			// The row at selectedPosition becomes the tracked selection, so a later select call
			// can hide its marks.
			if (position == selectedPosition) {
				holder.selectImage.setVisibility(View.VISIBLE);
				holder.checkImage.setVisibility(View.VISIBLE);
				holder.checkText.setVisibility(View.VISIBLE);
				this.selectedImage = holder.selectImage;
				selectedCheck = holder.checkImage;
				selectedText = holder.checkText;
			} else {
				holder.selectImage.setVisibility(View.INVISIBLE);
				holder.checkImage.setVisibility(View.INVISIBLE);
				holder.checkText.setVisibility(View.INVISIBLE);
			}

		}
		viewCache.put(position, convertView);

		return convertView;
	}

	private static class ViewHolder {
		public ImageView mainImage;
		public ImageView selectImage;
		public TextView nameText;
		public ImageView checkImage;
		public TextView checkText;
		/**
		 * -1 until the holder is first bound.
		 */
		public int position = -1;

		/**
		 * Clears the image view and recycles the bitmap behind its drawable; the drawable is cast
		 * to BitmapDrawable, so only bitmap images can be handled here.
		 */
		private void recycleImage(ImageView image) {
			if (image != null) {
				Drawable drawable = image.getDrawable();
				image.setImageBitmap(null);
				if (drawable != null) {
					BitmapDrawable bmpD = (BitmapDrawable) drawable;
					bmpD.setCallback(null);
					Bitmap bitmap = bmpD.getBitmap();
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}
		}

		public void recycle() {
			recycleImage(mainImage);
			recycleImage(checkImage);
		}
	}

}
