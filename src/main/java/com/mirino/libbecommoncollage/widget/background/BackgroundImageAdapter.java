/*
 * Feeds a horizontal list with background thumbnails. The constructor picks one of four singleton
 * providers by type. getView binds each row's icon bitmap and puts a checked mark on the selected
 * row. Holders are kept so that release can recycle their bitmaps, and setSelectedPosition
 * recycles them before the list redraws, so each row is rebound from the provider afterwards.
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

import com.mirino.libbecommoncollage.R;

import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

import java.util.ArrayList;
import java.util.List;

public class BackgroundImageAdapter extends BaseAdapter {

	private Context context = null;
	private ResourceManager provider = null;
	/**
	 * Row that shows the checked mark; -1 matches no row, so no mark appears.
	 */
	private int selectedPosition = 0;
	private int type = 1;
	/**
	 * Every holder created by getView, so release can reach views the list is still showing.
	 */
	private List<BackgroundViewHolder> holders = new ArrayList<BackgroundViewHolder>();

	public BackgroundImageAdapter(Context context, int type, int num) {
		this.context = context;
		this.type = type;
		// Types 0 and 2 give scaled backgrounds and 1 a title background; any other value, such as
		// 5 or -1, falls back to the type-3 provider. num only matters on the first call for a
		// provider, since getInstance returns the existing singleton afterwards.
		if (this.type == 0) {
			provider = ScaleBg0Provider.getInstance(context, num);
		} else if (this.type == 1) {
			provider = TitleBg1Provider.getInstance(context, num);
		} else if (this.type == 2) {
			provider = ScaleBg2Provider.getInstance(context, num);
		} else {
			provider = TitleBg3Provider.getInstance(context, num);
		}
	}

	/**
	 * Recycles the bitmaps in every tracked holder and forgets them; holders created later are
	 * tracked again by getView.
	 */
	public void release() {
		if (null != holders && 0 < holders.size()) {
			for (int i = 0; i < holders.size(); i++) {
				holders.get(i).recycle();
			}
			holders.clear();
		}
	}

	@Override
	public int getCount() {
		if (provider != null) {
			return provider.getCount();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (provider != null) {
			return provider.getResourceItem(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BackgroundViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.common_collage_background_image_item, parent, false);
			holder = new BackgroundViewHolder();
			holder.mainImage = (ImageView) convertView.findViewById(R.id.img_main);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.img_icon);
			convertView.setTag(holder);
			holders.add(holder);
		} else {
			holder = (BackgroundViewHolder) convertView.getTag();
		}
		if (null == holder) {
			return null;
		}
		// Frees the bitmap this reused row showed before binding the new one, whatever its source;
		// when the provider has no item here the main image stays empty.
		holder.recycle();
		if (null != provider) {
			ResourceItem bitmap = provider.getResourceItem(position);
			if (bitmap != null) {
				Bitmap temp = bitmap.getIconBitmap();
				if (null != temp && !temp.isRecycled()) {
					holder.mainImage.setImageBitmap(temp);
				} else {
					holder.mainImage.setImageBitmap(null);
				}
			}
		}
		// The checked mark is decoded anew for each bind, and that fresh bitmap is what the next
		// recycle frees.
		if (position == selectedPosition) {
			// set background tag image
			if (selectedPosition >= 0) {
				Bitmap temp = BitmapDecoder.decodeResource(context.getResources(), R.drawable.common_collage_bottombar_checked);
				if (null != temp && !temp.isRecycled()) {
					holder.iconImage.setVisibility(View.VISIBLE);
					holder.iconImage.setImageBitmap(temp);
				} else {
					holder.iconImage.setImageBitmap(null);
				}
			}
		} else {
			holder.iconImage.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * The selection is stored first, then bitmaps are recycled, and only then is the list told to
	 * rebind, so the redrawn rows use the new position.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		release();
		notifyDataSetChanged();
	}

	private static class BackgroundViewHolder {
		public ImageView mainImage;
		public ImageView iconImage;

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

		public void recycle() {
			recycleImage(mainImage);
			recycleImage(iconImage);
		}
	}

}
