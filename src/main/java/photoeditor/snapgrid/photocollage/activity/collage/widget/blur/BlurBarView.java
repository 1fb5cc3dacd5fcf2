/*
 * Fills a collage template's background with a blurred copy of one of its photos, or of a photo
 * picked from the gallery. A horizontal list shows one thumbnail per source bitmap of the template
 * view, and a seek bar sets the blur strength. The chosen index and the strength are both stored
 * through CollageConfig. Picking a thumbnail, releasing the seek bar or returning from the gallery
 * all lead to applyBlur. applyBlur scales the source, blurs it, caches the result under a fixed
 * key and hands that key to the template as its background. setTemplateView must follow
 * inflateContent, because it reads the seek bar, and it builds the adapter that the click handlers
 * use.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.blur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.mirino.libbecommoncollage.CollageConfig;
import com.mirino.libbecommoncollage.widget.blur.BlurBackgroundAdapter;
import com.mirino.libbecommoncollage.widget.blur.BlurBackgroundItem;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.background.ImageBackgroundRes;
import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.filter.effect.blur.BlurFilter;
import org.win.lib.resource.widget.WBHorizontalListView;
import org.win.lib.cache.BitmapCache;
import org.win.lib.util.IntentUtil;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.SubToolbarBase;

public class BlurBarView extends SubToolbarBase implements View.OnClickListener, AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Starts the gallery picker; its result comes back through onActivityResult with request code
     * 257.
     */
    private Fragment fragment;
    private TemplateView templateView;
    private SeekBar seekBar;
    private View noneButton;
    private View addButton;
    private WBHorizontalListView listView;
    private BlurBackgroundAdapter adapter;

    public BlurBarView(Context context) {
        super(context);

    }

    public BlurBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateContent(ViewGroup parent) {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.collage_view_template_blur, null, false);
        parent.addView(content);
        seekBar = (SeekBar) content.findViewById(R.id.seek_bar_blur);
        seekBar.setOnSeekBarChangeListener(this);
        noneButton = content.findViewById(R.id.ly_blur_none);
        noneButton.setOnClickListener(this);
        addButton = content.findViewById(R.id.ly_blur_add);
        addButton.setOnClickListener(this);
        listView = (WBHorizontalListView) content.findViewById(R.id.function_area);
    }

    private void initView() {
        // Without a template or its source bitmaps, no adapter is built and the list stays empty.
        if (templateView != null && templateView.srcBitmaps != null) {
            if (listView != null) {
                int count = templateView.srcBitmaps.size();
                BlurBackgroundItem[] backgroundItems = new BlurBackgroundItem[count];
                // One item per source bitmap, in the same order, so a list position doubles as an
                // index into srcBitmaps for applyBlur.
                for (int i = 0; i < count; i++) {
                    backgroundItems[i] = new BlurBackgroundItem();
                    backgroundItems[i].setContext(getContext());
                    Bitmap bm = templateView.srcBitmaps.get(i);
                    Bitmap b = BitmapUtil.scaleBitmap(bm, 100, 100);
                    backgroundItems[i].setSourceBitmap(b);
                }
                adapter = new BlurBackgroundAdapter(getContext(), backgroundItems);
                // Restores the stored selection, which may be -1 or -2 and then matches no
                // thumbnail.
                adapter.setSelectedPosition(CollageConfig.getBlurIndex());
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(this);
            }

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only stores the value; the blur is redrawn once when the finger lifts, not on every
        // step.
        CollageConfig.setBlurProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        applyBlur(CollageConfig.getBlurIndex(), CollageConfig.getBlurProgress());
    }

    @Override
    public void onClick(View view) {
        // -2: no thumbnail selected; -1 stands for a photo picked from the gallery
        CollageConfig.setBlurIndex(-2);
        // Requires the adapter that setTemplateView builds.
        adapter.setSelectedPosition(-2);
        if (templateView != null) {
            if (view.getId() == R.id.ly_blur_none) {
                templateView.clearBackground();
                noneButton.setSelected(true);
            } else if (view.getId() == R.id.ly_blur_add) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                // 257 is the request code that onActivityResult checks for.
                fragment.startActivityForResult(photoPickerIntent, 257);
            }

        }
    }

    private void applyBlur(int backIndex, int progress) {
        Bitmap backBitmap = null;
        // A valid list position takes that source bitmap, and -1 takes the gallery photo cached
        // under backgroundSrc. Any other value, such as -2, leaves backBitmap null, so nothing
        // changes.
        if (templateView.srcBitmaps != null && templateView.srcBitmaps.size() > 0 && backIndex < templateView.srcBitmaps.size() && backIndex >= 0) {
            Bitmap bitmap = templateView.srcBitmaps.get(backIndex);
            backBitmap = BitmapUtil.scaleBitmap(bitmap, 200, 200);
        } else if (backIndex == -1) {
            Bitmap bitmap = BitmapCache.get("backgroundSrc");
            backBitmap = BitmapUtil.scaleBitmap(bitmap, 200, 200);
        }
        // progress 0..100 is mapped to a blur radius of up to 55
        float offset = progress / 100f;
        if (offset != 0 && backBitmap != null && !backBitmap.isRecycled()) {
            // For example, progress 40 gives offset 0.4 and radius 22. Progress 0 skips blurring
            // and uses the scaled bitmap as it is.
            int width = (int) (offset * 55);
            backBitmap = BlurFilter.blur(backBitmap, width, true);
        }
        if (backBitmap != null && !backBitmap.isRecycled()) {
            // The background refers to the result through this cache key rather than holding the
            // bitmap directly.
            BitmapCache.put("backgroundBitmap", backBitmap);
            ImageBackgroundRes background = new ImageBackgroundRes();
            background.setBitmapKey("backgroundBitmap");
            templateView.setBackgroundResource(background);
            templateView.invalidate();
            backBitmap.recycle();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Stored before applying, so a later seek-bar release blurs the same source again.
        CollageConfig.setBlurIndex(position);
        adapter.setSelectedPosition(position);
        noneButton.setSelected(false);
        // Scrolls by the tapped position times one item width; for example, position 3 with items
        // 80 px wide scrolls to 240 px.
        int pixel = (int) (position * getResources().getDimension(R.dimen.adapter_item_container_size));
        listView.scrollTo(pixel);
        applyBlur(position, CollageConfig.getBlurProgress());
    }

    public BlurBarView setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public BlurBarView setTemplateView(TemplateView templateView) {
        this.templateView = templateView;
        // seekBar must already exist, so this call has to follow inflateContent.
        seekBar.setProgress(CollageConfig.getBlurProgress());
        initView();
        return this;
    }

    @Override
    public void reset() {
        // Drops the references and frees the adapter's row holders; setTemplateView must run again
        // before the list is used.
        templateView = null;
        fragment = null;
        if (adapter != null) {
            adapter.releaseHolders();
            adapter = null;
        }
        super.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri imageUri = data.getData();

            Bitmap bitmap = null;

            // With no URI, the bitmap in the extras' data entry is used only when no image path
            // can be read from the intent.
            if ((imageUri == null) && (data.getExtras() != null)) {
                if (IntentUtil.getImagePath(data) == null) {
                    bitmap = (Bitmap) data.getExtras().get("data");
                }
            } else if (imageUri != null) {
                // Decoded no larger than the template view's longer side.
                bitmap = BitmapUtil.loadBitmap(getContext(), imageUri, Math.max(templateView.getWidth(), templateView.getHeight()));
            }

            if ((bitmap != null) && (!bitmap.isRecycled())) {
                // Other request codes are ignored, even when a bitmap was loaded.
                if (requestCode == 257) {
                    CollageConfig.setBlurIndex(-1);
                    // A copy goes into the cache as the gallery source, and index -1 makes later
                    // seek-bar changes blur this photo.
                    Bitmap cpybm = Bitmap.createBitmap(bitmap);
                    BitmapCache.put("backgroundSrc", cpybm);
                    applyBlur(-1, CollageConfig.getBlurProgress());
                    noneButton.setSelected(false);
                }
            }
        }
    }
}
