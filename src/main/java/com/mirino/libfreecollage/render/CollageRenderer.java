/*
 * Renders a framed background into a new ARGB_8888 bitmap of the requested size: four corner
 * images go into the corners, and four edge images are repeated into the gaps between them.
 * renderCollage allocates the bitmap and hands a canvas on it to drawCollage. drawCollage scales
 * every piece by the inverse of computeScale and builds each edge strip with tileVertically or
 * tileHorizontally before drawing it. Corner bitmaps are recycled right after drawing, and edge
 * bitmaps are recycled once their tiled strip exists.
 */
package com.mirino.libfreecollage.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CollageRenderer {
	/**
	 * Side length of the reference square that background pieces are sized for; it is read only by
	 * computeScale.
	 */
	static int canvasSize;

	static {
		canvasSize = 2048;
	}

	/**
	 * Returns how many reference units map to one output pixel, taking the smaller axis ratio
	 * after the margins are subtracted. Example: with margins 0, width 1024 and height 512,
	 * widthRatio is 2.0 and heightRatio is 4.0, so the method returns 2.0.
	 */
	protected static float computeScale(int width, int height,
			TiledBackground background) {
		float widthRatio;
		float heightRatio;
		float ret;

		widthRatio = (canvasSize - background.getLeftMargin() - background
				.getRightMargin()) / (float) width;
		heightRatio = (canvasSize - background.getTopMargin() - background
				.getBottomMargin()) / (float) height;

		ret = widthRatio < heightRatio ? widthRatio : heightRatio;

		return ret;
	}

	// Draws the four corners, then fills the edges between them with tiles.
	protected static void drawCollage(Context context, int width, int height,
			TiledBackground background, int display, Canvas canvas) {
		float sizeRatio;
		Paint pen;
		Rect rect;
		Bitmap bitmap;
		int widthPixel;
		int heightPixel;
		Bitmap tileBitmap;
		int rectWidth;
		int rectHeight;
		int topLeftWidth;
		int topLeftHeight;
		int bottomLeftWidth;
		int bottomLeftHeight;
		int topRightWidth;
		int topRightHeight;
		int bottomRightWidth;
		int bottomRightHeight;

		// Inverting the scale turns reference-sized pieces into output pixels; in that example a
		// 200-pixel corner becomes toPixels(200, 0.5) = 100.
		sizeRatio = 1.0f / computeScale(width, height, background);
		pen = new Paint();
		pen.setAntiAlias(true);

		// All eight getters must return a bitmap, since each result is dereferenced at once. An
		// OutOfMemoryError anywhere in this block ends drawing early and leaves the pieces already
		// drawn on the canvas.
		try {
			bitmap = background.getTopLeft();
			widthPixel = toPixels(bitmap.getWidth(), sizeRatio);
			heightPixel = toPixels(bitmap.getHeight(), sizeRatio);
			topLeftWidth = widthPixel;
			topLeftHeight = heightPixel;
			rect = new Rect(0, 0, widthPixel, heightPixel);
			canvas.drawBitmap(bitmap, null, rect, pen);
			bitmap.recycle();
			bitmap = background.getBottomLeft();
			widthPixel = toPixels(bitmap.getWidth(), sizeRatio);
			heightPixel = toPixels(bitmap.getHeight(), sizeRatio);
			bottomLeftWidth = widthPixel;
			bottomLeftHeight = heightPixel;
			rect.set(0, height - heightPixel, 0 + widthPixel, height
					- heightPixel + heightPixel);
			canvas.drawBitmap(bitmap, null, rect, null);
			bitmap.recycle();
			bitmap = background.getTopRight();
			widthPixel = toPixels(bitmap.getWidth(), sizeRatio);
			heightPixel = toPixels(bitmap.getHeight(), sizeRatio);
			topRightWidth = widthPixel;
			topRightHeight = heightPixel;
			rect.set(width - widthPixel, 0, width - widthPixel + widthPixel, 0
					+ heightPixel);
			canvas.drawBitmap(bitmap, null, rect, null);
			bitmap.recycle();
			bitmap = background.getBottomRight();
			widthPixel = toPixels(bitmap.getWidth(), sizeRatio);
			heightPixel = toPixels(bitmap.getHeight(), sizeRatio);
			bottomRightWidth = widthPixel;
			bottomRightHeight = heightPixel;
			rect.set(width - widthPixel, height - heightPixel, width
					- widthPixel + widthPixel, height - heightPixel
					+ heightPixel);
			canvas.drawBitmap(bitmap, null, rect, null);
			bitmap.recycle();
			bitmap = background.getLeftEdge();
			widthPixel = toPixels(bitmap.getWidth(), sizeRatio);
			heightPixel = toPixels(bitmap.getHeight(), sizeRatio);
			// Despite its name, rectWidth here is the vertical gap between the two left corners;
			// for height 1000 and corners 100 pixels tall it is 800. A gap of zero or less skips
			// this edge.
			rectWidth = height - topLeftHeight - bottomLeftHeight;

			if (rectWidth > 0) {
				tileBitmap = tileVertically(bitmap, rectWidth, widthPixel,
						heightPixel);
				// The tiled strip is a newly created bitmap, so the source edge can be recycled.
				// After the next assignment, bitmap and tileBitmap name the same strip, which is
				// recycled after drawing.
				if (tileBitmap != bitmap)
					bitmap.recycle();
				bitmap = tileBitmap;
				rect.set(0, topLeftHeight, 0 + widthPixel, rectWidth
						+ topLeftHeight);
				canvas.drawBitmap(bitmap, null, rect, null);
				tileBitmap.recycle();
			}

			bitmap = background.getTopEdge();
			heightPixel = toPixels(bitmap.getHeight(), sizeRatio);
			widthPixel = toPixels(bitmap.getWidth(), sizeRatio);
			rectWidth = width - topLeftWidth - topRightWidth;

			if (rectWidth > 0) {
				tileBitmap = tileHorizontally(bitmap, rectWidth, widthPixel,
						heightPixel);

				if (tileBitmap != bitmap) {
					bitmap.recycle();
				}

				bitmap = tileBitmap;
				rect.set(topLeftWidth, 0, rectWidth + topLeftWidth, 0
						+ heightPixel);
				canvas.drawBitmap(bitmap, null, rect, null);
				tileBitmap.recycle();
			}

			bitmap = background.getRightEdge();
			widthPixel = toPixels(bitmap.getWidth(), sizeRatio);
			heightPixel = toPixels(bitmap.getHeight(), sizeRatio);
			rectWidth = height - topRightHeight - bottomRightHeight;
			// rectHeight here holds the x at which the right strip starts, so the strip ends flush
			// with the right side.
			rectHeight = width - widthPixel;

			if (rectWidth > 0) {
				tileBitmap = tileVertically(bitmap, rectWidth, widthPixel,
						heightPixel);

				if (tileBitmap != bitmap) {
					bitmap.recycle();
				}

				bitmap = tileBitmap;
				rect.set(rectHeight, topRightHeight, rectHeight + widthPixel,
						rectWidth + topRightHeight);
				canvas.drawBitmap(bitmap, null, rect, null);
				tileBitmap.recycle();
			}

			bitmap = background.getBottomEdge();
			widthPixel = toPixels(bitmap.getWidth(), sizeRatio);
			heightPixel = toPixels(bitmap.getHeight(), sizeRatio);
			rectWidth = width - bottomLeftWidth - bottomRightWidth;
			// rectHeight here holds the y at which the bottom strip starts, so the strip ends
			// flush with the bottom.
			rectHeight = height - heightPixel;

			if (rectWidth > 0) {
				tileBitmap = tileHorizontally(bitmap, rectWidth, widthPixel,
						heightPixel);

				if (tileBitmap != bitmap) {
					bitmap.recycle();
				}

				bitmap = tileBitmap;
				rect.set(bottomLeftWidth, rectHeight, bottomLeftWidth + rectWidth,
						heightPixel + rectHeight);
				canvas.drawBitmap(bitmap, null, rect, null);
				tileBitmap.recycle();
			}
		} catch (OutOfMemoryError error) {
		}

		return;
	}

	/**
	 * Returns null only when creating the width × height bitmap (4 bytes per pixel in ARGB_8888)
	 * runs out of memory. drawCollage handles its own OutOfMemoryError, so a partly drawn bitmap
	 * can still be returned.
	 */
	public static Bitmap renderCollage(Context context, int width, int height,
			TiledBackground background, Canvas canvas) {
		Bitmap bitmap = null;

		try {
			bitmap = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
			drawCollage(context, width, height, background, 1, new Canvas(
					bitmap));
		} catch (OutOfMemoryError error) {
			bitmap = null;
		}

		return bitmap;
	}

	// Repeats the bitmap downwards, rounding the length to the nearest whole number of tiles.
	private static Bitmap tileVertically(Bitmap bitmap, int height, int width,
			int rectHeight) {
		Bitmap bitmapScale;
		Canvas canvas;
		Rect rect1;
		Rect rect2;
		int value;

		// value counts the whole tiles that fit, and the length is then rounded to the nearer
		// whole multiple, with ties rounding down. With tile 100, span 250 overshoots by 50 and
		// falls short by 50, so it becomes 200 with 2 tiles, while span 260 becomes 300 with 3
		// tiles. A tile height of 0 would divide by zero.
		value = height / rectHeight;

		if ((height % rectHeight == 0)
				|| ((rectHeight * (value + 1)) - height) >= (height - rectHeight
						* value)) {
			// When value is 0 and rounding down wins (a span of at most half a tile), the product
			// is 0, so the span keeps its length and the single tile is squeezed into it below.
			if ((rectHeight * value) > 0)
				height = rectHeight * value;
		} else {
			value++;
			if ((rectHeight * value) > 0)
				height = rectHeight * value;
		}

		// The strip is as wide as one scaled tile; the caller then draws it into the exact gap,
		// stretching it slightly when the length was rounded.
		bitmapScale = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmapScale);
		rect1 = new Rect(0, 0, width, rectHeight);
		rect2 = new Rect(0, 0, width, height);

		if (value == 0) {
			canvas.drawBitmap(bitmap, null, rect2, null);
		} else {
			for (int index = 0; index < value; index++) {
				canvas.drawBitmap(bitmap, null, rect1, null);
				rect1.top += rectHeight;
				rect1.bottom += rectHeight;
			}
		}

		return bitmapScale;
	}

	// Repeats the bitmap to the right, rounding the length to the nearest whole number of tiles.
	private static Bitmap tileHorizontally(Bitmap bitmap, int width,
			int rectWidth, int rectHeight) {
		Bitmap bitmapScale;
		Canvas canvas;
		Rect rect1;
		Rect rect2;
		int value;

		// Same rounding as tileVertically, along the x axis: with tile 100, span 340 rounds down
		// to 300 with 3 tiles.
		value = width / rectWidth;

		if ((width % rectWidth == 0)
				|| (rectWidth * (value + 1) - width) >= (width - rectWidth
						* value)) {
			if ((rectWidth * value) > 0)
				width = rectWidth * value;
		} else {
			value++;
			if ((rectWidth * value) > 0)
				width = rectWidth * value;
		}

		bitmapScale = Bitmap.createBitmap(width, rectHeight,
				android.graphics.Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmapScale);
		rect1 = new Rect(0, 0, rectWidth, rectHeight);
		rect2 = new Rect(0, 0, width, rectHeight);

		if (value == 0) {
			canvas.drawBitmap(bitmap, null, rect2, null);
		} else {
			for (int index = 0; index < value; index++) {
				canvas.drawBitmap(bitmap, null, rect1, null);

				rect1.left += rectWidth;
				rect1.right += rectWidth;
			}
		}

		return bitmapScale;
	}

	/**
	 * Rounds the scaled size half up: 301 × 0.5 = 150.5 truncates to 150, and the 0.5 remainder
	 * bumps it to 151.
	 */
	private static int toPixels(int width, float ratio) {
		float fw;
		int result;

		fw = width * ratio;
		result = (int) fw;

		if ((float) Math.abs(fw - result) >= 0.5f)
			result++;

		return result;
	}

}
