package com.mirino.libfreecollage.widget.bg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.win.lib.resource.ResourceBitmap;

/**
 * A background group or pattern: its files come from the assets, or, for downloaded groups
 * (CACHE), from the download folder.
 */
public class BgResourceItem extends ResourceBitmap {
	@Override
	public Bitmap getIconBitmap() {
		if (getIconType() == ResourceType.CACHE) {
			return BitmapFactory.decodeFile(getIconFileName());
		}
		return super.getIconBitmap();
	}

	@Override
	public Bitmap getImageBitmap() {
		if (getImageType() == ResourceType.CACHE) {
			return BitmapFactory.decodeFile(getImageFileName());
		}
		return super.getImageBitmap();
	}
}
