package com.mirino.libfreecollage.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.mirino.libfreecollage.view.FreeView;

import org.win.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The plates (layouts) of FrameLayoutBuilder for a photo count and a canvas ratio, each with an
 * icon that draws its photo places.
 */
public class PlateResourceList {
	private final Context context;
	private final List<ResourceItem> plates = new ArrayList<ResourceItem>();

	public PlateResourceList(Context context) {
		this.context = context;
	}

	public void loadPlates(int photoCount, FreeView.BgStyle bgStyle) {
		plates.clear();
		FrameLayoutBuilder.ComposeType type = bgStyle == FreeView.BgStyle.BG_54
				? FrameLayoutBuilder.ComposeType.COMPOSE_43 : FrameLayoutBuilder.ComposeType.COMPOSE_11;
		for (PointInfoList info : new FrameLayoutBuilder().getTemplatesByCellCount(type, photoCount)) {
			Plate plate = new Plate(info, bgStyle == FreeView.BgStyle.BG_54 ? 1.25f : 1f);
			plate.setContext(context);
			plate.setName(info.getName());
			plates.add(plate);
		}
	}

	public int getCount() {
		return plates.size();
	}

	public ResourceItem getItem(int index) {
		return plates.get(index);
	}

	static class Plate extends ResourceItem {
		private final PointInfoList info;
		private final float ratio;

		Plate(PointInfoList info, float ratio) {
			this.info = info;
			this.ratio = ratio;
		}

		@Override
		public Bitmap getIconBitmap() {
			int w = 80;
			int h = (int) (w * ratio);
			Bitmap icon = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(icon);
			canvas.drawColor(Color.LTGRAY);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.DKGRAY);
			for (PointInfo p : info.points) {
				float size = w * FreeView.PHOTO_SIZE * p.offsetY / 2f;
				canvas.save();
				canvas.translate(p.position.x * w / 306f, p.position.y * h / 306f);
				canvas.rotate((float) Math.toDegrees(p.offsetX));
				canvas.drawRect(-size, -size * 0.75f, size, size * 0.75f, paint);
				canvas.restore();
			}
			return icon;
		}
	}
}
