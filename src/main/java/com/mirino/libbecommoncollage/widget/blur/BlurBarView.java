/*
 * Sub-toolbar that turns a collage template's photos into a blurred background. setTemplateView
 * builds one list thumbnail per template image, so it must follow populateContent. Tapping a
 * thumbnail or releasing the seek bar calls applyBlur, which scales the chosen photo to 200x200,
 * blurs it by the stored strength and installs it as the template background through the shared
 * BitmapCache. The selected index and strength live in CollageConfig, so they persist between
 * openings of the bar, and clearContent drops all references and frees the thumbnails.
 */
package com.mirino.libbecommoncollage.widget.blur;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.mirino.libbecommoncollage.CollageConfig;
import com.mirino.libbecommoncollage.R;
import com.mirino.libbecommoncollage.widget.SubToolbarBase;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.background.ImageBackgroundRes;
import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.cache.BitmapCache;
import org.win.lib.filter.effect.blur.BlurFilter;
import org.win.lib.resource.widget.WBHorizontalListView;

public class BlurBarView extends SubToolbarBase implements View.OnClickListener, AdapterView.OnItemClickListener,
        SeekBar.OnSeekBarChangeListener {
    private BlurBackgroundAdapter adapter;
    private TemplateView templateView;
    private SeekBar seekBar;
    private View noneView;
    private View addView;
    private WBHorizontalListView functionArea;
    private Fragment fragment;

    public BlurBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void populateContent(ViewGroup content) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.collage_view_template_blur, null, false);
        content.addView(view);

        seekBar = (SeekBar) view.findViewById(R.id.seek_bar_blur);
        seekBar.setOnSeekBarChangeListener(this);

        noneView = view.findViewById(R.id.ly_blur_none);
        noneView.setOnClickListener(this);

        addView = view.findViewById(R.id.ly_blur_add);
        addView.setOnClickListener(this);

        functionArea = (WBHorizontalListView) view.findViewById(R.id.function_area);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only stores the strength; the blur itself runs once when the drag ends, not on every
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
        // -2 matches no thumbnail, so the list shows no selection, and a later seek-bar release
        // finds no source for -2 and leaves the background alone.
        CollageConfig.setBlurIndex(-2);
        adapter.setSelectedPosition(-2);

        if (templateView != null) {
            if (view.getId() == R.id.ly_blur_none) {
                templateView.clearBackground();
                noneView.setSelected(true);
            } else if (view.getId() == R.id.ly_blur_add) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The picked image comes back to the fragment's onActivityResult under request
                // code 257, not to this view.
                fragment.startActivityForResult(intent, 257);
            }
        }
    }

    /**
     * position picks the source: 0..n-1 is a template image, -1 the cached background image; any
     * other value gives no bitmap and leaves the background unchanged.
     */
    private void applyBlur(final int position, final int blurValue) {

        Bitmap bgBitmap = null;
        if (templateView.imageBitmaps != null && templateView.imageBitmaps.size() > 0
                && position < templateView.imageBitmaps.size() && position >= 0) {
            Bitmap bitmap = templateView.imageBitmaps.get(position);
            bgBitmap = BitmapUtil.scaleBitmap(bitmap, 200, 200);
        } else if (position == -1) {
            // position -1 uses the stored background source image
            Bitmap bitmap = BitmapCache.get("backgroundSrc");
            bgBitmap = BitmapUtil.scaleBitmap(bitmap, 200, 200);
        }

        int score = blurValue;
        float blur_value = score / 100.0f;
        // Strength maps linearly onto a radius of 0..55: progress 50 gives 0.5 and radius
        // (int)27.5 = 27, progress 100 gives 55.
        int radius = (int) (55 * blur_value);

        // At strength 0 the scaled image is used unblurred, but it still replaces the background
        // below.
        if (blur_value != 0 && bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap = BlurFilter.blur(bgBitmap, radius, true);
        }

        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            // The template reads its background by cache key, so the bitmap is published under
            // backgroundBitmap rather than passed directly.
            BitmapCache.put("backgroundBitmap", bgBitmap);
            ImageBackgroundRes bp = new ImageBackgroundRes();
            bp.setBitmapKey("backgroundBitmap");
            templateView.setBackgroundResource(bp);
            templateView.invalidate();

            bgBitmap.recycle();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollageConfig.setBlurIndex(position);

        adapter.setSelectedPosition(position);
        noneView.setSelected(false);
        // Scrolls so the tapped item lines up with the list's start, one item container width per
        // position.
        functionArea.scrollTo((int)(position * getResources().getDimension(R.dimen.adapter_item_container_size)));

        int blurValue = CollageConfig.getBlurProgress();
        applyBlur(position, blurValue);
    }

    /** Builds one 100x100 thumbnail per template image for the list; call after populateContent. */
    public BlurBarView setTemplateView(TemplateView templateView) {
        this.templateView = templateView;
        if (templateView.imageBitmaps != null) {
            BlurBackgroundItem[] items = new BlurBackgroundItem[templateView.imageBitmaps.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = new BlurBackgroundItem();
                items[i].setContext(getContext());
                items[i].setSourceBitmap(BitmapUtil.scaleBitmap(templateView.imageBitmaps.get(i), 100, 100));
            }
            adapter = new BlurBackgroundAdapter(getContext(), items);
            // Restores the previously chosen thumbnail from CollageConfig.
            adapter.setSelectedPosition(CollageConfig.getBlurIndex());
            functionArea.setAdapter(adapter);
            functionArea.setOnItemClickListener(this);
        }
        return this;
    }

    public BlurBarView setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public void clearContent() {
        // References are dropped and thumbnail bitmaps freed before the base class clears its
        // content.
        templateView = null;
        fragment = null;
        if (adapter != null) {
            adapter.releaseHolders();
            adapter = null;
        }
        super.clearContent();
    }
}
