package org.cyvirix.libcommoncollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.win.instafilter.FilterHelper;
import org.win.instatextview.textview.ShowTextStickerView;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.collagelib.template.layout.CollagePoint;
import org.win.lib.collagelib.template.layout.CollageRegion;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.sticker.model.BitmapSticker;
import org.win.lib.sticker.view.StickerCanvasView;

import com.mirino.libbecommoncollage.CollageConfig;
import com.mirino.libbecommoncollage.widget.frame.FrameBorderManager;
import com.mirino.libbecommoncollage.widget.snap.BestDragSnapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the photos of a collage, each in its template region: the polygon inset by the outer
 * border at the collage edge and half the inner border between regions, with rounded corners and
 * an optional shadow, over a background, with stickers and a frame on top. A tap selects a photo;
 * a drag moves it and two fingers scale it. getOutputImage renders the same at any size.
 */
public class TemplateView extends FrameLayout {

    public interface OnItemSelectListener {
        void onItemSelected();

        void onSelectionCleared();
    }

    public interface OnImageOutputListener {
        void onImageOutput(Bitmap bitmap);
    }

    public OnItemSelectListener itemSelectListener;
    public int imageCount;
    public CollageTemplate currentTemplate;
    public List<Bitmap> bitmapList;
    public List<Bitmap> srcBitmaps;
    public List<Bitmap> imageBitmaps;
    public List<String> imagePaths;

    /** One photo in one region, with the user's move, scale, turn and mirror. */
    private static class Cell {
        CollageRegion region;
        Bitmap bitmap;
        Bitmap filtered;
        float dx;
        float dy;
        float scale = 1f;
        float rotation;
        boolean mirrorH;
        boolean mirrorV;

        Bitmap shown() {
            return filtered != null ? filtered : bitmap;
        }
    }

    private final List<Cell> cells = new ArrayList<>();
    private StickerCanvasView stickerView;
    private ShowTextStickerView showTextView;
    private BestDragSnapView snapView;
    private Cell selected;
    private int outerWidth;
    private int innerWidth;
    private int radius;
    private boolean shadow;
    private float rotationDegree;
    private ResourceItem backgroundRes;
    private Bitmap backgroundBitmap;
    private int backgroundColor = Color.WHITE;
    private int backgroundOption;
    private ResourceBitmap borderRes;
    private Bitmap borderBitmap;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private boolean moved;

    public TemplateView(Context context) {
        super(context);
        init();
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        stickerView = new StickerCanvasView(getContext());
        addView(stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCollageStyle(CollageTemplate template, int outerBorder, int innerBorder) {
        outerWidth = outerBorder;
        innerWidth = innerBorder;
        setTemplate(template);
    }

    /** Lays the photos out in the template's regions, keeping each photo's edits. */
    public void setTemplate(CollageTemplate template) {
        if (template == null) {
            return;
        }
        currentTemplate = template;
        CollageConfig.setTemplate(template);
        List<Cell> old = new ArrayList<>(cells);
        cells.clear();
        List<CollageRegion> regions = template.getRegions();
        for (int i = 0; i < regions.size(); i++) {
            Cell cell = i < old.size() ? old.get(i) : new Cell();
            cell.region = regions.get(i);
            cells.add(cell);
        }
        assignBitmaps();
        if (!cells.contains(selected)) {
            selected = null;
        }
        invalidate();
    }

    public void resizeTemplate(CollageTemplate template, int height, int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        params.width = width;
        setLayoutParams(params);
        if (template != null) {
            setTemplate(template);
        }
    }

    public void setBitmapList(List<Bitmap> bitmaps) {
        bitmapList = bitmaps;
        srcBitmaps = bitmaps;
        imageBitmaps = bitmaps;
    }

    public void applyImages(List<Bitmap> bitmaps, boolean reset) {
        setBitmapList(bitmaps);
        if (reset) {
            for (Cell cell : cells) {
                cell.filtered = null;
                cell.dx = cell.dy = 0;
                cell.scale = 1f;
                cell.rotation = 0;
                cell.mirrorH = cell.mirrorV = false;
            }
        }
        assignBitmaps();
        invalidate();
    }

    private void assignBitmaps() {
        if (bitmapList == null || bitmapList.isEmpty()) {
            return;
        }
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            Bitmap bitmap = bitmapList.get(i % bitmapList.size());
            if (cell.bitmap != bitmap) {
                cell.bitmap = bitmap;
                cell.filtered = null;
            }
        }
    }

    public void clearSelection() {
        selected = null;
        invalidate();
    }

    public void clearViews() {
        cells.clear();
        selected = null;
        invalidate();
    }

    public void releaseResources() {
        for (Cell cell : cells) {
            if (cell.filtered != null && !cell.filtered.isRecycled()) {
                cell.filtered.recycle();
            }
            cell.filtered = null;
        }
        backgroundBitmap = null;
        borderBitmap = null;
    }

    public void mirror(float degree) {
        if (selected == null) {
            return;
        }
        if (degree == 0f) {
            selected.mirrorV = !selected.mirrorV;
        } else {
            selected.mirrorH = !selected.mirrorH;
        }
        invalidate();
    }

    public void rotate(float degree) {
        if (selected == null) {
            return;
        }
        selected.rotation += degree;
        invalidate();
    }

    public void setFilter(InstaFilter filter) {
        if (selected != null) {
            applyFilter(selected, filter);
        }
        invalidate();
    }

    public void setAllFilter(InstaFilter filter) {
        for (Cell cell : cells) {
            applyFilter(cell, filter);
        }
        invalidate();
    }

    private void applyFilter(Cell cell, InstaFilter filter) {
        if (cell.bitmap == null) {
            return;
        }
        cell.filtered = FilterHelper.applyFilter(getContext(), cell.bitmap, filter.getFilterType());
    }

    public float getRotaitonDegree() {
        return rotationDegree;
    }

    public void setRotationDegree(float degree) {
        rotationDegree = degree;
        invalidate();
    }

    public void applyBorderWidths(int progress, int inner, int outer) {
        if (inner >= 0) {
            innerWidth = inner;
        }
        if (outer >= 0) {
            outerWidth = outer;
        }
        CollageConfig.setBorders(outerWidth, innerWidth, radius);
        invalidate();
    }

    public int getInnerWidth() {
        return innerWidth;
    }

    public int getOuterWidth() {
        return outerWidth;
    }

    public void setCornerRadius(int px) {
        radius = px;
        CollageConfig.setBorders(outerWidth, innerWidth, radius);
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    public void setShadow(boolean on) {
        shadow = on;
        invalidate();
    }

    public void setBackgroundResource(ResourceItem res) {
        backgroundRes = res;
        backgroundBitmap = null;
        if (res instanceof ColorResource) {
            backgroundColor = ((ColorResource) res).getColor();
        } else if (res instanceof ResourceBitmap) {
            backgroundBitmap = ((ResourceBitmap) res).getImageBitmap();
        }
        invalidate();
    }

    public void applyBackgroundOption(int option) {
        backgroundOption = option;
        invalidate();
    }

    public void clearBackground() {
        backgroundRes = null;
        backgroundBitmap = null;
        backgroundColor = Color.WHITE;
        invalidate();
    }

    public void setBorderResource(ResourceBitmap res) {
        borderRes = res;
        borderBitmap = res == null ? null : res.getImageBitmap();
        invalidate();
    }

    /** The frame of the given index of FrameBorderManager; 0 is none. */
    public void setFrameStyle(int style) {
        setBorderResource(style == 0 ? null : (ResourceBitmap) new FrameBorderManager(getContext()).getResourceItem(style));
    }

    /** Adds a sticker a quarter of the collage wide, in the middle (each further one a bit lower right). */
    public void addSticker(Bitmap bitmap, boolean multi) {
        if (bitmap == null) {
            return;
        }
        BitmapSticker sticker = new BitmapSticker(getWidth());
        sticker.setBitmap(bitmap);
        float side = Math.max(1, getWidth()) / 4f;
        float scale = side / Math.max(1, bitmap.getWidth());
        Matrix defaultMatrix = new Matrix();
        defaultMatrix.setScale(scale, scale);
        Matrix moveMatrix = new Matrix();
        float step = side / 4f * stickerView.getStickersCount();
        moveMatrix.setTranslate((getWidth() - side) / 2f + step, (getHeight() - bitmap.getHeight() * scale) / 2f + step);
        stickerView.addSticker(sticker, defaultMatrix, moveMatrix, new Matrix());
    }

    public int getStickerCount() {
        return stickerView.getStickersCount();
    }

    public StickerCanvasView getSfcView_faces() {
        return stickerView;
    }

    public void setShowTextView(ShowTextStickerView view) {
        showTextView = view;
    }

    /** The snap tags laid over this view; the output draws them where they are shown. */
    public void setSnapView(BestDragSnapView view) {
        snapView = view;
    }

    public void getOutputImage(int size, OnImageOutputListener listener) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int w = params != null && params.width > 0 ? params.width : getWidth();
        int h = params != null && params.height > 0 ? params.height : getHeight();
        if (w <= 0 || h <= 0) {
            w = h = 1;
        }
        int outW = w >= h ? size : Math.round(size * w / (float) h);
        int outH = h >= w ? size : Math.round(size * h / (float) w);
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        drawCollage(canvas, outW, outH, outW / (float) w, true);
        if (snapView != null) {
            canvas.scale(outW / (float) w, outW / (float) w);
            canvas.translate(snapView.getLeft() - getLeft(), snapView.getTop() - getTop());
            snapView.draw(canvas);
        }
        if (listener != null) {
            listener.onImageOutput(out);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCollage(canvas, getWidth(), getHeight(), 1f, false);
        if (selected != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(0xFF4FC3F7);
            canvas.drawPath(cellPath(selected, getWidth(), getHeight(), 1f), paint);
        }
    }

    private void drawCollage(Canvas canvas, int w, int h, float k, boolean output) {
        canvas.save();
        canvas.scale(k, k);
        drawBackground(canvas, Math.round(w / k), Math.round(h / k));
        canvas.restore();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(0x99000000);
        shadowPaint.setMaskFilter(new BlurMaskFilter(Math.max(1f, 6 * k), BlurMaskFilter.Blur.NORMAL));
        for (Cell cell : cells) {
            Path path = cellPath(cell, w, h, k);
            if (radius > 0) {
                paint.setPathEffect(new CornerPathEffect(radius * k));
                shadowPaint.setPathEffect(new CornerPathEffect(radius * k));
            } else {
                paint.setPathEffect(null);
                shadowPaint.setPathEffect(null);
            }
            if (shadow) {
                Path offset = new Path(path);
                offset.offset(4 * k, 4 * k);
                canvas.drawPath(offset, shadowPaint);
            }
            Bitmap bitmap = cell.shown();
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(imageMatrix(cell, bitmap, bounds));
            paint.setShader(shader);
            Bitmap mask = cell.region.getMask();
            int layer = mask != null ? canvas.saveLayer(bounds, null) : -1;
            canvas.drawPath(path, paint);
            paint.setShader(null);
            if (mask != null) {
                // keep the photo only where the region's mask is opaque
                Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mask, null, bounds, maskPaint);
                canvas.restoreToCount(layer);
            }
        }
        if (output) {
            Bitmap stickers = stickerView.getResultBitmap();
            if (stickers != null) {
                canvas.drawBitmap(stickers, null, new RectF(0, 0, w, h), paint);
            }
        }
        if (borderBitmap != null && !borderBitmap.isRecycled()) {
            canvas.drawBitmap(borderBitmap, null, new RectF(0, 0, w, h), paint);
        }
    }

    private void drawBackground(Canvas canvas, int w, int h) {
        canvas.drawColor(backgroundColor);
        if (backgroundBitmap == null || backgroundBitmap.isRecycled()) {
            return;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (backgroundOption != 0) {
            paint.setShader(new BitmapShader(backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, 0, w, h, paint);
            return;
        }
        int bw = backgroundBitmap.getWidth();
        int bh = backgroundBitmap.getHeight();
        float s = Math.max(w / (float) bw, h / (float) bh);
        int cw = Math.round(w / s);
        int ch = Math.round(h / s);
        Rect src = new Rect((bw - cw) / 2, (bh - ch) / 2, (bw + cw) / 2, (bh + ch) / 2);
        canvas.drawBitmap(backgroundBitmap, src, new RectF(0, 0, w, h), paint);
    }

    private Matrix imageMatrix(Cell cell, Bitmap bitmap, RectF bounds) {
        float s = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight()) * cell.scale;
        Matrix m = new Matrix();
        m.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        m.postScale(cell.mirrorH ? -s : s, cell.mirrorV ? -s : s);
        m.postRotate(cell.rotation + rotationDegree);
        m.postTranslate(bounds.centerX() + cell.dx * bounds.width(), bounds.centerY() + cell.dy * bounds.height());
        return m;
    }

    /**
     * The region's polygon at w x h: each edge moved inwards, by the outer border on the collage
     * edge and by half the inner border elsewhere.
     */
    private Path cellPath(Cell cell, int w, int h, float k) {
        List<CollagePoint> pts = cell.region.getPoints();
        int n = pts.size();
        float tw = currentTemplate.getWidth() > 0 ? currentTemplate.getWidth() : 3060;
        float th = currentTemplate.getHeight() > 0 ? currentTemplate.getHeight() : 3060;
        PointF[] p = new PointF[n];
        boolean[] onEdgeX0 = new boolean[n];
        boolean[] onEdgeX1 = new boolean[n];
        boolean[] onEdgeY0 = new boolean[n];
        boolean[] onEdgeY1 = new boolean[n];
        float area = 0;
        for (int i = 0; i < n; i++) {
            Point q = pts.get(i).getPoint();
            p[i] = new PointF(q.x * w / tw, q.y * h / th);
            onEdgeX0[i] = q.x <= 0;
            onEdgeX1[i] = q.x >= tw;
            onEdgeY0[i] = q.y <= 0;
            onEdgeY1[i] = q.y >= th;
        }
        for (int i = 0; i < n; i++) {
            PointF a = p[i];
            PointF b = p[(i + 1) % n];
            area += a.x * b.y - b.x * a.y;
        }
        float sign = area > 0 ? 1f : -1f;
        // offset lines: a point on it and its direction
        PointF[] linePt = new PointF[n];
        PointF[] lineDir = new PointF[n];
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            PointF a = p[i];
            PointF b = p[j];
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float len = (float) Math.hypot(dx, dy);
            if (len == 0) {
                len = 1;
            }
            boolean boundary = (onEdgeX0[i] && onEdgeX0[j]) || (onEdgeX1[i] && onEdgeX1[j])
                    || (onEdgeY0[i] && onEdgeY0[j]) || (onEdgeY1[i] && onEdgeY1[j]);
            float d = (boundary ? outerWidth : innerWidth / 2f) * k;
            // inward normal for the polygon's winding (y grows downwards)
            float nx = -dy / len * sign;
            float ny = dx / len * sign;
            linePt[i] = new PointF(a.x + nx * d, a.y + ny * d);
            lineDir[i] = new PointF(dx, dy);
        }
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            int prev = (i + n - 1) % n;
            PointF v = intersect(linePt[prev], lineDir[prev], linePt[i], lineDir[i]);
            if (i == 0) {
                path.moveTo(v.x, v.y);
            } else {
                path.lineTo(v.x, v.y);
            }
        }
        path.close();
        return path;
    }

    private static PointF intersect(PointF p1, PointF d1, PointF p2, PointF d2) {
        float cross = d1.x * d2.y - d1.y * d2.x;
        if (Math.abs(cross) < 1e-6f) {
            return new PointF(p2.x, p2.y);
        }
        float t = ((p2.x - p1.x) * d2.y - (p2.y - p1.y) * d2.x) / cross;
        return new PointF(p1.x + d1.x * t, p1.y + d1.y * t);
    }

    private Cell cellAt(float x, float y) {
        for (Cell cell : cells) {
            Path path = cellPath(cell, getWidth(), getHeight(), 1f);
            RectF b = new RectF();
            path.computeBounds(b, true);
            Region region = new Region();
            region.setPath(path, new Region((int) b.left, (int) b.top, (int) b.right + 1, (int) b.bottom + 1));
            if (region.contains((int) x, (int) y)) {
                return cell;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 || Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10) {
                    moved = true;
                }
                if (moved && selected != null) {
                    RectF b = new RectF();
                    cellPath(selected, getWidth(), getHeight(), 1f).computeBounds(b, true);
                    if (event.getPointerCount() > 1) {
                        float s = span(event);
                        if (lastSpan > 0) {
                            selected.scale = Math.max(0.5f, selected.scale * s / lastSpan);
                        }
                        lastSpan = s;
                    } else if (b.width() > 0 && b.height() > 0) {
                        selected.dx += (event.getX() - lastX) / b.width();
                        selected.dy += (event.getY() - lastY) / b.height();
                    }
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    Cell hit = cellAt(event.getX(), event.getY());
                    if (hit == null || hit == selected) {
                        selected = null;
                        invalidate();
                        if (itemSelectListener != null) {
                            itemSelectListener.onSelectionCleared();
                        }
                    } else {
                        selected = hit;
                        invalidate();
                        if (itemSelectListener != null) {
                            itemSelectListener.onItemSelected();
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
