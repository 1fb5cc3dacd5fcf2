/*
 * Shows an array of ResourceItem templates as list rows with an icon, an optional name and a
 * selection overlay. getView inflates or reuses a row and frees the bitmaps it held. It then loads
 * the icon either synchronously or, for InstaFilter items, through an async callback, and records
 * each holder and view by position. Holders are also collected in a list so that release can
 * recycle their bitmaps, while setSelectedPosition invalidates the data set so rows are rebound
 * with the new overlay.
 */
package com.mirino.libbecommoncollage.widget.background;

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

import org.win.instafilter.FilterHelper;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.resource.ResourceCallback;
import org.win.lib.resource.ResourceItem;
import org.win.lib.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater;
	private List<TemplateViewHolder> holders = new ArrayList<TemplateViewHolder>();
	/**
	 * Starts at 0, so the first row shows the overlay until another position is set.
	 */
	private int selectedPosition = 0;
	private ResourceItem[] templates;
	/**
	 * Overlay view of the row last bound as selected.
	 */
	ImageView selectedImage;
	/**
	 * Row view last returned for each position; a reused view can stay stored under several
	 * positions.
	 */
	HashMap<Integer, View> positionViews = new HashMap<Integer, View>();
	private int itemHeight = 0;

	public TemplateAdapter(Context context, ResourceItem[] templates, int itemHeight) {
		this.context = context;
		this.itemHeight = itemHeight;
		this.templates = templates;
		// Heights below 100dp are raised to 100dp; the two-argument constructor leaves itemHeight
		// at 0, so those rows keep the height from the layout file.
		if (this.itemHeight < ScreenUtil.dip2px(context, 100.0f)) {
			this.itemHeight = ScreenUtil.dip2px(context, 100.0f);
		}
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public TemplateAdapter(Context context, ResourceItem[] templates) {
		this.context = context;
		this.templates = templates;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// 设置选中效果
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetInvalidated();
	}

	/**
	 * Last holder bound for each position, filled in getView.
	 */
	HashMap<Integer, TemplateViewHolder> holderMap = new HashMap<Integer, TemplateViewHolder>();

	/**
	 * Recycles the main and checked bitmaps of every holder created so far and empties the list;
	 * holderMap and positionViews keep their entries.
	 */
	public void release() {
		for (int i = 0; i < holders.size(); i++) {
			holders.get(i).recycle();
		}
		holders.clear();
	}

	@Override
	public int getCount() {
		if (templates != null) {
			return templates.length;
		}
		return 0;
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
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TemplateViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.collage_template_collage_item, parent, false);
			ViewGroup layout = (ViewGroup) convertView.findViewById(R.id.ly_item);
			android.view.ViewGroup.LayoutParams params = layout.getLayoutParams();
			if (this.itemHeight > 0) {
				params.height = itemHeight;
			}
			layout.setLayoutParams(params);
			ImageView mainImage = (ImageView) convertView.findViewById(R.id.img_main);
			ImageView selectImage = (ImageView) convertView.findViewById(R.id.img_select);
			ImageView checkedImage = (ImageView) convertView.findViewById(R.id.img_selected);
			TextView tVName = (TextView) convertView.findViewById(R.id.txt_name);
			holder = new TemplateViewHolder();
			holder.mainImage = mainImage;
			holder.selectImage = selectImage;
			holder.nameText = tVName;
			holder.checkedImage = checkedImage;
			convertView.setTag(holder);
			holders.add(holder);
		} else {
			holder = (TemplateViewHolder) convertView.getTag();
		}
		if (null == holder) {
			return null;
		}
		holderMap.put(position, holder);
		if (templates != null) {
			// Frees the previous main and checked bitmaps of a reused row before binding the
			// template at this position.
			holder.recycle();
			final ResourceItem template = templates[position];
			template.setContext(context);
			// InstaFilter icons arrive through a callback. When it delivers null, the filter type
			// is applied to the item's plain icon bitmap instead, and a still-null or recycled
			// result leaves the image empty.
			if (template instanceof InstaFilter) {
				// Final copy so that the anonymous callback can reach this row's views.
				final TemplateViewHolder holderForCallback = holder;
				template.getAsyncIconBitmap(new ResourceCallback() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap) {
						if (null == bitmap) {
							bitmap = FilterHelper.applyFilter(context, template.getIconBitmap(),
									((InstaFilter) template).getFilterType());
						}
						if (null != bitmap && !bitmap.isRecycled()) {
							holderForCallback.mainImage.setImageBitmap(bitmap);
						} else {
							holderForCallback.mainImage.setImageBitmap(null);
						}
					}
				});
			} else {
				Bitmap temp = template.getIconBitmap();
				if (null != temp && !temp.isRecycled()) {
					holder.mainImage.setImageBitmap(temp);
				} else {
					holder.mainImage.setImageBitmap(null);
				}
			}
			if (template.isShowText()) {
				holder.nameText.setText(template.getShowText());
				holder.nameText.setVisibility(View.VISIBLE);
			} else {
				holder.nameText.setVisibility(View.GONE);
			}
			// The checked image shows the synchronous icon bitmap for filter items too, not the
			// filtered one.
			Bitmap temp = template.getIconBitmap();
			if (null != temp && !temp.isRecycled()) {
				holder.checkedImage.setImageBitmap(temp);
			} else {
				holder.checkedImage.setImageBitmap(null);
			}
			// Only the row at selectedPosition shows its overlay; INVISIBLE keeps the overlay's
			// space, unlike the name text, which uses GONE.
			if (position == selectedPosition) {
				holder.selectImage.setVisibility(View.VISIBLE);
				selectedImage = holder.selectImage;
			} else {
				holder.selectImage.setVisibility(View.INVISIBLE);
			}
		}
		positionViews.put(position, convertView);
		return convertView;
	}

	private static class TemplateViewHolder {
		public ImageView mainImage;
		public ImageView selectImage;
		public TextView nameText;
		public ImageView checkedImage;

		private void recycleImage(ImageView view) {
			if (null != view) {
				Drawable drawable = view.getDrawable();
				view.setImageBitmap(null);
				if (null != drawable) {
					BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
					bmpDrawable.setCallback(null);
					Bitmap temp = bmpDrawable.getBitmap();
					if (null != temp && !temp.isRecycled()) {
						temp.recycle();
					}
				}
			}
		}

		/**
		 * selectImage is not recycled, so its drawable is left as set.
		 */
		public void recycle() {
			recycleImage(mainImage);
			recycleImage(checkedImage);
		}
	}
}
