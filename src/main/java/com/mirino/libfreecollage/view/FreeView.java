package com.mirino.libfreecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mirino.libfreecollage.background.BackgroundItem;
import com.mirino.libfreecollage.border.BorderResourceList;
import com.mirino.libfreecollage.frames.FrameLayoutBuilder;
import com.mirino.libfreecollage.frames.PointInfo;
import com.mirino.libfreecollage.frames.PointInfoList;
import com.mirino.libfreecollage.res.template.TemplateData;

import org.win.instafilter.FilterHelper;
import org.win.instafilter.resource.InstaFilter;
import org.win.instatextview.textview.ShowTextStickerView;
import org.win.lib.border.res.BorderRes;
import org.win.lib.sticker.view.StickerCanvasView;

import java.util.ArrayList;
import java.util.List;

/**
 * The free collage: a background (image, blurred photo), the photos placed by a plate of
 * FrameLayoutBuilder (position, rotation, scale), each with an optional border and shadow, free
 * stickers, a foreground, and the text/sticker canvas of the text layer on top. Photos are moved
 * with one finger, scaled and rotated with two, and selected by a tap.
 */
public class FreeView extends FrameLayout {
	/** Longer side of a photo at offsetY 1, as part of the canvas width. */
	public static final float PHOTO_SIZE = 0.45f;

	public enum BgStyle {
		BG_11, BG_54, BG_NOFG
	}

	public interface NoSelectListener {
		void onNoSelect();
	}

	public interface PhotoEditorBarClickListener {
		void showEditBar(Bitmap bitmap, Uri uri);

		void dismissEditBar();
	}

	public interface OnBitmapCreatedListener {
		void onBitmapCreated(Bitmap bitmap);
	}

	/** A photo or a free sticker on the canvas. */
	static class Item {
		Bitmap src;
		Bitmap shown;
		Uri uri;
		boolean photo;
		float cx, cy, scale = 1f, rotation;
		boolean mirror, flip;

		Matrix matrix() {
			Matrix m = new Matrix();
			m.postTranslate(-shown.getWidth() / 2f, -shown.getHeight() / 2f);
			m.postScale(mirror ? -scale : scale, flip ? -scale : scale);
			m.postRotate(rotation);
			m.postTranslate(cx, cy);
			return m;
		}

		boolean contains(float x, float y) {
			Matrix inverse = new Matrix();
			matrix().invert(inverse);
			float[] p = {x, y};
			inverse.mapPoints(p);
			return p[0] >= 0 && p[1] >= 0 && p[0] <= shown.getWidth() && p[1] <= shown.getHeight();
		}
	}

	public int bitmapCount;

	private final List<Item> items = new ArrayList<Item>();
	private final FrameLayoutBuilder builder = new FrameLayoutBuilder();
	private int cropSize;
	private int composeIndex;
	private int canvasWidth, canvasHeight;
	private BgStyle bgStyle = BgStyle.BG_11;
	private Bitmap bgBitmap;
	private Bitmap fgBitmap;
	private Drawable blurDrawable;
	private BorderRes borderRes;
	private Item selected;
	private NoSelectListener noSelectListener;
	private PhotoEditorBarClickListener editorListener;
	private StickerCanvasView sfcView;
	private ShowTextStickerView showTextView;
	private TemplateData template;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public FreeView(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public FreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public void setCropSize(int cropSize) {
		this.cropSize = cropSize;
	}

	public void setonNoSelectListener(NoSelectListener listener) {
		noSelectListener = listener;
	}

	public void setViewFreePhotoEditorBarOnClickListener(PhotoEditorBarClickListener listener) {
		editorListener = listener;
	}

	/** The canvas the text layer draws its text and stickers on, over the photos. */
	public StickerCanvasView getSfcView_faces() {
		if (sfcView == null) {
			sfcView = new StickerCanvasView(getContext());
			addView(sfcView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		return sfcView;
	}

	public void setShowTextView(ShowTextStickerView view) {
		showTextView = view;
	}

	public void setTemplate(TemplateData data) {
		template = data;
		invalidate();
	}

	public void setBitmaps(List<Bitmap> bitmaps, List<Uri> uris) {
		items.clear();
		for (int i = 0; i < bitmaps.size(); i++) {
			Item item = new Item();
			item.src = bitmaps.get(i);
			item.shown = item.src;
			item.uri = uris != null && i < uris.size() ? uris.get(i) : null;
			item.photo = true;
			items.add(item);
		}
		selected = null;
	}

	public int getStickerFreeCount() {
		int count = 0;
		for (Item item : items) {
			if (item.photo) {
				count++;
			}
		}
		return count;
	}

	public int getComposeIndex() {
		return composeIndex;
	}

	public void setComposeIndex(int index) {
		composeIndex = index;
	}

	/** Drops the moves, scales and turns the user made, so the next layout is the plate's. */
	public void resetCompose() {
		for (Item item : items) {
			if (item.photo) {
				item.scale = 1f;
				item.rotation = 0f;
			}
		}
	}

	/** Places the photos by the current plate on a canvas of w x h. */
	public void layoutStickers(int w, int h) {
		canvasWidth = w;
		canvasHeight = h;
		int count = getStickerFreeCount();
		List<PointInfoList> plates = builder.getTemplatesByCellCount(bgStyle == BgStyle.BG_54
				? FrameLayoutBuilder.ComposeType.COMPOSE_43 : FrameLayoutBuilder.ComposeType.COMPOSE_11, count);
		if (plates.isEmpty()) {
			return;
		}
		PointInfoList plate = plates.get(Math.min(Math.max(composeIndex, 0), plates.size() - 1));
		int i = 0;
		for (Item item : items) {
			if (!item.photo) {
				continue;
			}
			PointInfo p = plate.points.get(i++);
			item.cx = p.position.x * w / 306f;
			item.cy = p.position.y * h / 306f;
			item.rotation = (float) Math.toDegrees(p.offsetX);
			item.scale = w * PHOTO_SIZE * p.offsetY / Math.max(item.shown.getWidth(), item.shown.getHeight());
		}
		invalidate();
	}

	public void setStickerBorderRes(BorderRes res) {
		borderRes = res;
		invalidate();
	}

	/** The background image of item for the canvas shape (BG_11 square, BG_54 4:5). */
	public void setBgItem(BackgroundItem item, BgStyle style) {
		bgStyle = style;
		blurDrawable = null;
		bgBitmap = style == BgStyle.BG_54 ? loadDrawable(item.getImage54Id()) : item.getImageBitmap();
		invalidate();
	}

	/** The foreground of item over the photos; BG_NOFG or a null item removes it. */
	public void setFgItem(BackgroundItem item, int w, int h, BgStyle style) {
		fgBitmap = null;
		if (item != null && style != BgStyle.BG_NOFG && item.getFgFileName() != null) {
			fgBitmap = loadDrawable(getResources().getIdentifier(item.getFgFileName(), "drawable",
					getContext().getPackageName()));
		}
		invalidate();
	}

	public void setBlurBackground(Drawable drawable, Bitmap bitmap) {
		blurDrawable = drawable;
		bgBitmap = null;
		invalidate();
	}

	public void addSticker(Bitmap bitmap) {
		Item item = new Item();
		item.src = bitmap;
		item.shown = bitmap;
		item.cx = canvasWidth / 2f;
		item.cy = canvasHeight / 2f;
		item.scale = canvasWidth / 4f / Math.max(bitmap.getWidth(), bitmap.getHeight());
		items.add(item);
		invalidate();
	}

	public void setFilterAll(InstaFilter filter) {
		for (Item item : items) {
			if (item.photo) {
				applyFilter(item, filter);
			}
		}
		invalidate();
	}

	/** Filters the selected photo. */
	public void setFilter(InstaFilter filter) {
		if (selected != null) {
			applyFilter(selected, filter);
			invalidate();
		}
	}

	private void applyFilter(Item item, InstaFilter filter) {
		Bitmap result = FilterHelper.applyFilter(getContext(), item.src, filter.getFilterType());
		if (item.shown != item.src && item.shown != result) {
			item.shown.recycle();
		}
		item.shown = result != null ? result : item.src;
	}

	public void clearFilter() {
		for (Item item : items) {
			if (item.shown != item.src && !item.shown.isRecycled()) {
				item.shown.recycle();
			}
			item.shown = item.src;
		}
	}

	/** 0 mirrors the selected photo left to right, 180 turns it upside down. */
	public void reverseSelected(float degrees) {
		if (selected == null) {
			return;
		}
		if (degrees == 0f) {
			selected.mirror = !selected.mirror;
		} else {
			selected.flip = !selected.flip;
		}
		invalidate();
	}

	public void clearStickers() {
		for (int i = items.size() - 1; i >= 0; i--) {
			if (!items.get(i).photo) {
				items.remove(i);
			}
		}
	}

	public void release() {
		clearFilter();
		items.clear();
		selected = null;
		bgBitmap = null;
		fgBitmap = null;
		blurDrawable = null;
	}

	/** Renders the collage with its longer side maxSize and hands it to the listener. */
	public void createResultBitmap(int maxSize, OnBitmapCreatedListener listener) {
		int w = canvasWidth > 0 ? canvasWidth : getWidth();
		int h = canvasHeight > 0 ? canvasHeight : getHeight();
		float scale = (float) maxSize / Math.max(w, h);
		Bitmap result = Bitmap.createBitmap(Math.round(w * scale), Math.round(h * scale), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.scale(scale, scale);
		drawCollage(canvas, w, h);
		Bitmap stickers = sfcView != null ? sfcView.getResultBitmap() : null;
		if (stickers != null) {
			canvas.drawBitmap(stickers, null, new Rect(0, 0, w, h), paint);
			stickers.recycle();
		}
		listener.onBitmapCreated(result);
	}

	/** A new canvas size (another ratio) moves the photos with it. */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (canvasWidth > 0 && canvasHeight > 0 && w > 0 && h > 0 && (w != canvasWidth || h != canvasHeight)) {
			float fx = (float) w / canvasWidth;
			float fy = (float) h / canvasHeight;
			for (Item item : items) {
				item.cx *= fx;
				item.cy *= fy;
				item.scale *= Math.min(fx, fy);
			}
			canvasWidth = w;
			canvasHeight = h;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		canvas.save();
		if (canvasWidth > 0 && canvasHeight > 0) {
			canvas.scale((float) w / canvasWidth, (float) h / canvasHeight);
			w = canvasWidth;
			h = canvasHeight;
		}
		drawCollage(canvas, w, h);
		if (selected != null) {
			Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
			frame.setStyle(Paint.Style.STROKE);
			frame.setStrokeWidth(2f / selected.scale);
			frame.setColor(Color.CYAN);
			canvas.save();
			canvas.concat(selected.matrix());
			canvas.drawRect(0, 0, selected.shown.getWidth(), selected.shown.getHeight(), frame);
			canvas.restore();
		}
		canvas.restore();
	}

	private void drawCollage(Canvas canvas, int w, int h) {
		Rect all = new Rect(0, 0, w, h);
		if (blurDrawable != null) {
			blurDrawable.setBounds(all);
			blurDrawable.draw(canvas);
		} else if (bgBitmap != null) {
			canvas.drawBitmap(bgBitmap, null, all, paint);
		} else {
			canvas.drawColor(Color.WHITE);
		}
		for (Item item : items) {
			if (item.shown == null || item.shown.isRecycled()) {
				continue;
			}
			canvas.save();
			canvas.concat(item.matrix());
			int bw = item.shown.getWidth();
			int bh = item.shown.getHeight();
			if (item.photo && borderRes instanceof BorderResourceList.Border) {
				BorderResourceList.Border border = (BorderResourceList.Border) borderRes;
				float b = Math.min(bw, bh) * border.width;
				Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
				shadow.setColor(0x55000000);
				canvas.drawRect(-b + b / 2, -b + b / 2, bw + b + b / 2, bh + b + b / 2, shadow);
				Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
				frame.setColor(border.color);
				canvas.drawRect(-b, -b, bw + b, bh + b, frame);
			}
			canvas.drawBitmap(item.shown, 0, 0, paint);
			canvas.restore();
		}
		if (fgBitmap != null) {
			canvas.drawBitmap(fgBitmap, null, all, paint);
		}
	}

	private Bitmap loadDrawable(int id) {
		return id == 0 ? null : BitmapFactory.decodeResource(getResources(), id);
	}

	// touch: one finger moves, two fingers scale and turn, a tap selects
	private Item touched;
	private float lastX, lastY, downX, downY, lastDist, lastAngle;
	private boolean moved;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float sx = canvasWidth > 0 && getWidth() > 0 ? (float) canvasWidth / getWidth() : 1f;
		float sy = canvasHeight > 0 && getHeight() > 0 ? (float) canvasHeight / getHeight() : 1f;
		float x = event.getX() * sx;
		float y = event.getY() * sy;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touched = null;
			for (int i = items.size() - 1; i >= 0; i--) {
				if (items.get(i).contains(x, y)) {
					touched = items.get(i);
					break;
				}
			}
			downX = lastX = x;
			downY = lastY = y;
			moved = false;
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() == 2) {
				lastDist = distance(event, sx, sy);
				lastAngle = angle(event, sx, sy);
			}
			moved = true;
			return true;
		case MotionEvent.ACTION_POINTER_UP:
			int keep = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(keep) * sx;
			lastY = event.getY(keep) * sy;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (touched == null) {
				return true;
			}
			if (event.getPointerCount() >= 2) {
				float dist = distance(event, sx, sy);
				float angle = angle(event, sx, sy);
				if (lastDist > 0) {
					touched.scale *= dist / lastDist;
				}
				touched.rotation += angle - lastAngle;
				lastDist = dist;
				lastAngle = angle;
			} else {
				touched.cx += x - lastX;
				touched.cy += y - lastY;
			}
			if (Math.abs(x - downX) + Math.abs(y - downY) > 10) {
				moved = true;
			}
			lastX = x;
			lastY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			if (!moved) {
				onTap();
			}
			touched = null;
			return true;
		}
		return true;
	}

	private void onTap() {
		selected = touched;
		invalidate();
		if (selected == null) {
			if (noSelectListener != null) {
				noSelectListener.onNoSelect();
			}
		} else if (selected.photo && editorListener != null) {
			editorListener.showEditBar(selected.src.copy(Bitmap.Config.ARGB_8888, false), selected.uri);
		}
	}

	private static float distance(MotionEvent e, float sx, float sy) {
		float dx = (e.getX(1) - e.getX(0)) * sx;
		float dy = (e.getY(1) - e.getY(0)) * sy;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	private static float angle(MotionEvent e, float sx, float sy) {
		return (float) Math.toDegrees(Math.atan2((e.getY(1) - e.getY(0)) * sy, (e.getX(1) - e.getX(0)) * sx));
	}
}
