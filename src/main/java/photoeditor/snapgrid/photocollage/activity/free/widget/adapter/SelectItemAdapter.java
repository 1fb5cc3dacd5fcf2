/*
 * Binds an array of resource items to list cells, where each cell shows an icon, an optional
 * label, download indicators and a selection state. getView inflates and sizes a cell once, keeps
 * its widgets in a ViewHolder stored as the view tag, and on reuse clears and recycles the
 * previous icon bitmap before binding the new item. Icons come either straight from the item,
 * optionally cut into a circle, or from an asynchronous callback that checks the image view's tag
 * so a late result does not land in a reused cell. The selected position swaps its icon for an
 * effect bitmap, and setSelectedPosition triggers the rebind. recycleBitmaps releases every bitmap
 * reachable through the holders list, plus the background bitmap.
 */
package photoeditor.snapgrid.photocollage.activity.free.widget.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.resource.ResourceCallback;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.util.ScreenUtil;
import photoeditor.snapgrid.photocollage.activity.singlepager.frame.view.BorderImageView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.util.PhotoBitmapEffect;

public class SelectItemAdapter extends ArrayAdapter<ResourceItem> {
    /**
     * A value of -1 means no item is selected. getView and the async icon callback both compare
     * this value with each position.
     */
    public int selectedPosition = -1;
    private LayoutInflater inflater;
    private int highlightColor = Color.rgb(0, 235, 232);
    private Context context;
    /**
     * Holds the immediate icon of the most recent async item. Every recycle check in getView skips
     * it; only recycleBitmaps recycles it.
     */
    private Bitmap currentBitmap;

    /**
     * Stores the last view returned for each position; the handler looks views up here by
     * position.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
    private String packageName;
    /**
     * Sizes in dp, converted with ScreenUtil.dip2px. itemWidth and itemHeight size the icon and
     * its frame, rowHeight sets the cell height, and the cell is at least itemWidth + 8 wide.
     */
    private int itemWidth = 52;
    private int itemHeight = 52;
    private int rowHeight = 60;
    private int textBottomMargin = 0;
    /**
     * Holds every holder ever created, so that recycleBitmaps can reach the bitmaps of all
     * inflated cells.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private int textColor = Color.BLACK;
    /**
     * A value of 0 leaves the label background as laid out.
     */
    private int textBackgroundColor = 0;
    private int textWidth = 52;
    /**
     * Only positive values are applied; -1 leaves the label height as laid out.
     */
    private int textHeight = -1;
    private int textSize = 11;
    private boolean autoAdjustWidth = false;
    /**
     * When positive, this replaces the computed cell width entirely, even if it is smaller than
     * itemWidth + 8.
     */
    private int minWidth = 0;
    private ImageView.ScaleType iconScaleType = ImageView.ScaleType.FIT_CENTER;
    private ImageView.ScaleType backgroundScaleType = ImageView.ScaleType.FIT_CENTER;

    private boolean useIconScaleType = false;
    private boolean useFillet = false;
    private boolean filletEnabled = false;
    /**
     * When positive, this sets the width in dp of the selection marker image.
     */
    private int selectWidth = -1;
    private boolean useSelectWidth = false;

    private float scale = 500;
    float cornerRadius = 5;

    /**
     * Affects only cells inflated afterwards, because sizes are applied only in the branch that
     * creates a new view.
     */
    public void setItemSize(int rowHeight, int width, int height) {
        this.rowHeight = rowHeight;
        this.itemWidth = width;
        this.itemHeight = height;
    }

    private boolean useBackgroundScaleType = false;
    /**
     * Bottom margin in dp applied to the icon and its frame when an item shows text.
     */
    private int bottomMargin = 6;
    public SelectItemAdapter(Context context, ResourceItem[] objects) {
        super(context, R.layout.res_view_widget_selectitem_new, objects);
        if (objects != null) {
            // Taken from the array length once; nothing here updates it later.
            count = objects.length;
        }
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.context = context;
        this.packageName = context.getApplicationInfo().packageName;

    }

    int count = 0;

    private boolean hasBackground = false;
    private Bitmap backgroundBitmap = null;
    /**
     * The adapter takes over the bitmap: recycleBitmaps recycles it and drops the reference.
     */
    public void setBackgroundBitmap(boolean hasBackground, Bitmap bitmap) {
        this.hasBackground = hasBackground;
        this.backgroundBitmap = bitmap;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ResourceItem resourceItem = null;
        try {
            // Any exception during binding, including one from a null item, is caught at the end
            // and logged, and the view is returned as far as it was built.
            resourceItem = getItem(position);
            resourceItem.setContext(context);

            boolean extracted = false;
            // Only bitmap resources can be not yet extracted; every other item type counts as
            // available.
            if (resourceItem instanceof ResourceBitmap) {
                extracted = ((ResourceBitmap) resourceItem).isExtracted(getContext());
            } else {
                extracted = true;
            }

            ViewHolder holder;
            if (convertView != null) {
                // reuse the holder of the recycled view
                holder = (ViewHolder) convertView.getTag();
                // 更新VIEW的“标签”
                holder.imageView.setTag(resourceItem);
                holder.label.setVisibility(resourceItem.isShowText() ? View.VISIBLE : View.INVISIBLE);
                // The old image is detached before its bitmap is recycled, so the view never draws
                // a recycled bitmap; the shared currentBitmap is never recycled here.
                holder.imageView.setImageBitmap(null);
                if (holder.bitmap != currentBitmap && holder.bitmap != null && !holder.bitmap.isRecycled()) {
                    holder.bitmap.recycle();
                }
                holder.bitmap = null;

                ImageView imageDownload = holder.downloadIcon;
                ProgressBar progressBar = holder.progressBar;
                // A layout without the download icon skips the indicator update. The progress bar
                // is hidden only when the item is extracted.
                if (imageDownload != null) {
                    if (extracted) {
                        imageDownload.setVisibility(View.INVISIBLE);
                        holder.backgroundImage.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        imageDownload.setVisibility(View.VISIBLE);
                        holder.backgroundImage.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // holder为空，新建holder和view，其中包含holder

                convertView = inflater.inflate(R.layout.res_view_widget_selectitem_new, parent, false);


                BorderImageView imageView = (BorderImageView) convertView.findViewById(R.id.item_icon);
                if (useFillet) {
                    imageView.setFilletState(useFillet);
                }
                if (useIconScaleType) {
                    imageView.setScaleType(iconScaleType);
                }
                // size of the item view itself

                ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();

                if (layoutParams != null) {
                    // Sets the cell height from rowHeight. The width only grows to itemWidth + 8
                    // dp, for example 60 dp for the default 52, and never shrinks here.
                    layoutParams.height = ScreenUtil.dip2px(this.getContext(), this.rowHeight);
                    if (ScreenUtil.dip2px(this.getContext(), this.itemWidth + 8) > layoutParams.width) {
                        layoutParams.width = ScreenUtil.dip2px(this.getContext(), this.itemWidth + 8);
                    }
                    if (minWidth > 0) {
                        layoutParams.width = ScreenUtil.dip2px(this.getContext(), minWidth);
                    }
                    if(autoAdjustWidth) {
                        // widen the item until the screen shows a partly visible item at its edge
                        float screenWidth = ScreenUtil.getScreenWidth(context);
                        float num = screenWidth / layoutParams.width;
                        float xs = num - (int) num;
                        int tmpWidth = layoutParams.width;
                        // Keeps the fractional item count strictly between 0.4 and 0.6. For a 1080
                        // px screen and 120 px cells, 1080/120 is 9.0, so the width steps up to
                        // 126, where 1080/126 is about 8.57.
                        while (xs <= 0.4 || xs >= 0.6) {
                            tmpWidth = tmpWidth + 1;
                            float tempNum = screenWidth / tmpWidth;
                            xs = tempNum - (int) tempNum;
                        }
                        layoutParams.width = tmpWidth;
                    }

                }

                // 所用的都是FrameLayout的UI
                FrameLayout.LayoutParams l1 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                // The icon is sized to itemWidth by itemHeight; its frame below gets the same
                // size.
                if (l1 != null) {
                    l1.width = ScreenUtil.dip2px(this.getContext(), this.itemWidth);
                    l1.height = ScreenUtil.dip2px(this.getContext(), this.itemHeight);
                }

                // This is applied after the icon scale type, so when both flags are set the
                // background scale type wins.
                if (useBackgroundScaleType) {
                    imageView.setScaleType(backgroundScaleType);
                }
                FrameLayout frame = (FrameLayout) convertView.findViewById(R.id.item_layout);
                FrameLayout.LayoutParams l2 = (FrameLayout.LayoutParams) frame.getLayoutParams();
                if (l2 != null) {
                    l2.width = ScreenUtil.dip2px(this.getContext(), this.itemWidth);
                    l2.height = ScreenUtil.dip2px(this.getContext(), this.itemHeight);
                }
                // Text items raise the icon and frame by bottomMargin. This is decided by the item
                // bound at inflate time, not by later items reusing the cell.
                if (resourceItem.isShowText()) {
                    l1.bottomMargin = ScreenUtil.dip2px(this.getContext(), bottomMargin);
                    l2.bottomMargin = ScreenUtil.dip2px(this.getContext(), bottomMargin);
                }

                ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);

                ImageView imageDownload = (ImageView) convertView.findViewById(R.id.imageDownload);
                ImageView backgroundImage = (ImageView) convertView.findViewById(R.id.imageBackGround);
                ImageView selectImage = (ImageView) convertView.findViewById(R.id.imgItemSelect);

                TextView textView = (TextView) convertView.findViewById(R.id.textView1);

                textView.setTextColor(textColor);
                if (textBackgroundColor != 0) {
                    textView.setBackgroundColor(textBackgroundColor);
                }
                // The label width is always set, while color background, height and margin apply
                // only when configured.
                textView.setWidth(ScreenUtil.dip2px(this.getContext(), textWidth));
                textView.setTextSize(textSize);
                if (textHeight > 0) {
                    textView.setHeight(ScreenUtil.dip2px(this.getContext(), textHeight));
                }

                if (resourceItem.isShowText()) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }

                if (textBottomMargin != 0) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                    params.bottomMargin = ScreenUtil.dip2px(this.getContext(), textBottomMargin);
                    textView.setLayoutParams(params);
                }
                if (selectWidth > 0) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selectImage.getLayoutParams();
                    params.width = ScreenUtil.dip2px(this.getContext(), selectWidth);
                    selectImage.setLayoutParams(params);
                }
                imageView.setTag(resourceItem);
                holder = new ViewHolder();

                holder.imageView = imageView;
                holder.progressBar = progressBar;
                holder.downloadIcon = imageDownload;
                holder.backgroundImage = backgroundImage;
                holder.selectIcon = selectImage;
                holder.label = textView;

                // The initial indicator alpha for a fresh cell: hidden when extracted, otherwise
                // the download icon at half and its background at one fifth.
                if (extracted) {
                    imageDownload.setVisibility(View.INVISIBLE);
                    holder.backgroundImage.setVisibility(View.INVISIBLE);
                    setViewAlpha(imageDownload, 0f);
                    setViewAlpha(backgroundImage, 0f);
                } else {
                    imageDownload.setVisibility(View.VISIBLE);
                    holder.backgroundImage.setVisibility(View.VISIBLE);
                    setViewAlpha(imageDownload, .5f);
                    setViewAlpha(backgroundImage, .2f);
                }


                // The reuse branch above reads the holder back from this tag.
                convertView.setTag(holder);
                holders.add(holder);
            }

            // 初始化VIEW


            if (resourceItem instanceof ColorResource) {
                // Color items paint the cell background and hold no bitmap.
                final ColorResource cr = (ColorResource) resourceItem;
                holder.imageView.setBackgroundColor(cr.getColor());
                holder.bitmap = null;
            } else {
                // The background is cleared because a reused cell may last have shown a color
                // item.
                holder.imageView.setBackgroundColor(Color.TRANSPARENT);
                Bitmap b = holder.bitmap;
                Bitmap iconBitmap = resourceItem.getIconBitmap();
                // The cell's previous bitmap is detached and recycled unless it is the shared
                // currentBitmap.
                if (b != currentBitmap && b != null && !b.isRecycled()) {
                    holder.imageView.setImageBitmap(null);
                    b.recycle();
                }

                if (resourceItem.isShowText()) {
                    // A text color of 0 keeps whatever color the label already has from inflation
                    // or an earlier bind.
                    if(resourceItem.getTextColor()!=0){
                        holder.label.setTextColor(resourceItem.getTextColor());
                    }
                    holder.label.setText(resourceItem.getShowText());
                } else {
                    holder.label.setText("");
                }
                if (resourceItem.isAsyncIcon()) {
                    // The item's immediate icon becomes currentBitmap, which the recycle checks in
                    // getView then leave alone.
                    currentBitmap = iconBitmap;
                    final ViewHolder holderTmp = holder;
                    final ResourceItem item = resourceItem;
                    item.getAsyncIconBitmap(new ResourceCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            if (bitmap != null) {
                                // The result is dropped and recycled if the cell now shows another
                                // item, or if this position is selected and shows the effect
                                // bitmap instead.
                                if (holderTmp.imageView.getTag() != item || selectedPosition == position) {
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    return;
                                }
                                // A circle icon replaces the loaded bitmap; createCircleBitmap may
                                // already have recycled the original, which the isRecycled check
                                // covers.
                                if (item.isCircleIcon()) {
                                    Bitmap fBitmap = createCircleBitmap(bitmap);
                                    if (fBitmap != null && !fBitmap.isRecycled()) {
                                        if (bitmap != null && !bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                        bitmap = fBitmap;
                                    }
                                }
                                // The new bitmap is attached before the old one is recycled, and
                                // the old one is kept if it is the same bitmap or currentBitmap.
                                Bitmap old = holderTmp.bitmap;
                                holderTmp.imageView.setImageBitmap(bitmap);
                                holderTmp.bitmap = bitmap;
                                if (old != null && old != bitmap && old != currentBitmap && !old.isRecycled()) {
                                    old.recycle();
                                }
                            }
                        }
                    });

                } else {

                    // The same circle handling for a synchronous icon; if cropping fails, the
                    // original icon is shown unchanged.
                    if (resourceItem.isCircleIcon()) {
                        Bitmap fBitmap = createCircleBitmap(iconBitmap);
                        if (fBitmap != null && !fBitmap.isRecycled()) {
                            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                                iconBitmap.recycle();
                            }
                            iconBitmap = fBitmap;
                        }
                    }
                    holder.imageView.setImageBitmap(iconBitmap);
                    holder.bitmap = iconBitmap;
                }
            }
            // 此处是关键，用户显示时是否根据Item对应的资源是否已经下载进行不同方式的显示
            if (extracted) {
                // Alpha is set again on every bind because reused cells skip the inflate-time
                // settings.
                setViewAlpha(holder.downloadIcon, 0);
                setViewAlpha(holder.backgroundImage, 0);
            } else {
                setViewAlpha(holder.downloadIcon, .5f);
                setViewAlpha(holder.backgroundImage, .2f);
            }

            if (selectedPosition == position) {
                // The selected cell shows an effect bitmap built from the item's icon. The bitmap
                // this replaces is recycled unless it is the same bitmap or currentBitmap.
                Bitmap b = PhotoBitmapEffect.getSelectedBitmap(resourceItem.getIconBitmap(),context);
                holder.imageView.setImageBitmap(b);
                if (holder.bitmap != b && holder.bitmap != currentBitmap && holder.bitmap != null && !holder.bitmap.isRecycled()) {
                    holder.bitmap.recycle();
                }
                holder.bitmap = b;
            }

            // Overwrites any earlier view for this position; a view can also stay cached under an
            // older position after reuse.
            viewCache.put(position, convertView);
            return convertView;
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        return convertView;
    }

    /**
     * Crops a bitmap to a circle of at most 90 px with a white ring. For example, a 200x120 input
     * gives size 120, capped to 90 and scaled to 90x90; the mask oval spans 10 to 80 and the ring
     * has radius 40 around 45. It returns null for a null or recycled input, or on any exception.
     */
    private Bitmap createCircleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int size;
            if (bitmap.getWidth() > bitmap.getHeight()) {
                size = bitmap.getHeight();
            } else {
                size = bitmap.getWidth();
            }
            if (size > 90) {
                size = 90;
            }
            Bitmap scaled = BitmapUtil.scaleBitmap(bitmap, size, size);
            if (scaled != null) {
                // The input is recycled once a scaled copy exists, so callers must check
                // isRecycled before recycling it themselves.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            try {
                Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas;
                // If the canvas cannot wrap the new bitmap, a mutable copy of the source is drawn
                // on instead.
                try {
                    canvas = new Canvas(output);
                } catch (Exception ex) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
                    if (output != null && !output.isRecycled()) {
                        output.recycle();
                    }
                    output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    canvas = new Canvas(output);
                }

                Rect rect = new Rect(0, 0, size, size);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Clears the output to fully transparent so that only the oval keeps any pixels.
                canvas.drawARGB(0, 255, 255, 255);
                paint.setColor(-12434878);
                bitmap.getWidth();
                // The mask oval is inset 10 px on each side.
                RectF oval = new RectF((float) 10, (float) 10, (float) (bitmap.getWidth() - 10), (float) (bitmap.getHeight() - 10));
                bitmap.getWidth();
                canvas.drawArc(oval, 0.0F, 360.0F, true, paint);
                // With SRC_IN, the bitmap is drawn only where the oval already has alpha, so the
                // oval's own color is replaced by the image.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
                Paint borderPaint = new Paint();
                borderPaint.setAntiAlias(true);
                borderPaint.setStrokeWidth(3.0F);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(Color.WHITE);
                float half = (float) bitmap.getWidth() / 2.0F;
                // The ring sits 5 px inside the edge with a 3 px stroke, centred on half the width
                // in both axes.
                canvas.drawCircle(half, half, half - 5.0F, borderPaint);
                return output;
            } catch (Exception ex) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
                return null;
            }
        }
        return null;
    }

    /**
     * notifyDataSetChanged re-runs getView, so the new selection shows its effect icon and the old
     * one gets its normal icon back.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    /**
     * Bound to the looper of the thread that builds the adapter. Message 1 carries a position in
     * obj and restores a cell's download indicators with a failure toast; message 0 does nothing.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    break;
                }
                case 1: {
                    int position = Integer.parseInt(msg.obj.toString());
                    // A position with no cached view is ignored.
                    View view = (View) viewCache.get(position);
                    if (view == null) {
                        break;
                    }
                    ViewHolder holder = (ViewHolder) view.getTag();

                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                    holder.backgroundImage.setVisibility(View.VISIBLE);
                    Toast.makeText(SelectItemAdapter.this.context, "Download failed!", Toast.LENGTH_SHORT).show();

                    break;
                }
            }
        }
    };

    /**
     * bitmap is the bitmap this cell owns and may recycle; the other fields are widgets looked up
     * once when the cell is inflated.
     */
    private class ViewHolder {
        public BorderImageView imageView;
        public TextView label;
        public Bitmap bitmap;
        public ProgressBar progressBar;
        public ImageView downloadIcon;
        public ImageView backgroundImage;
        public ImageView selectIcon;
    }

    /**
     * Each image is detached before its bitmap is recycled, so no view keeps drawing a recycled
     * bitmap. The holder and background references are cleared afterwards.
     */
    public void recycleBitmaps() {
        if (currentBitmap != null) {
            if (!currentBitmap.isRecycled()) {
                currentBitmap.recycle();
            }
        }
        for (int index = 0; index < holders.size(); index++) {
            ViewHolder holder = holders.get(index);
            holder.imageView.setImageBitmap(null);


            if (holder.bitmap != null) {
                if (!holder.bitmap.isRecycled()) {
                    holder.bitmap.recycle();
                }
                holder.bitmap = null;
            }
        }
        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
            }
            backgroundBitmap = null;
        }
    }

    /**
     * @param opacity value from 0 - 1
     */
    private void setViewAlpha(View v, float opacity) {
        // A zero-length animation with fillAfter keeps the view at the given alpha after it ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(opacity, opacity);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

}
