/*
 * Builds a bottom bar with four effect tabs (blur, shadow, mosaic, background) plus cancel and
 * confirm buttons, and shows one matching control panel at a time in a shared content frame. A tab
 * click sets the effect mode, reloads the four tab icons with only the selected one tinted, and
 * shows that tab's panel. Panel callbacks update the use flags and are forwarded to a single
 * BgBarListener. Callers read the flags through the getters, react to onSure or onCancel, and call
 * recycleImages when done so the icon bitmaps are released.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.support.v7.graphics.Palette;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.HorScrollGroupView;

public class SquareBgBar extends LinearLayout
{

	private Context context;

	/**
	 * May stay null; panel events are then dropped, but the use flags still change, except on
	 * cancel.
	 */
	private BgBarListener bgGroupListener;

	private FrameLayout contentLayout;
	private View cancelView, sureView, blurView, shadowView, mosaicView, bgView;

	private ImageView blurImage, shadowImage, mosaicImage, bgImage;
	/**
	 * Decoded tab icons owned by this bar; each is recycled before it is replaced in loadBitmaps,
	 * and again in recycleImages.
	 */
	private Bitmap blurBitmap, shadowBitmap, mosaicBitmap, bgBitmap;

	/**
	 * Selects which tab icon loadBitmaps tints; each tab click sets it before the icons are
	 * reloaded and the panel is switched.
	 */
	public enum EffectMode
	{
		BLUR, SHADOW, MASICA, BG
	};

	/**
	 * Starts as BLUR to match the blur panel that initView shows first.
	 */
	private EffectMode effectMode = EffectMode.BLUR;

	private SquareBlurPanel blurPanel;
	private SquareShadowPanel shadowPanel;
	private SquareMosaicPanel mosaicPanel;
	private HorScrollGroupView groupView;

	/**
	 * May be null, in which case the background group is built with its default colours.
	 */
	private Palette palette;//palette 调色板
	/**
	 * Effect flags read by the caller: blur starts on and the rest off; panel callbacks set them
	 * and cancel clears all four.
	 */
	private boolean useBlur = true;
	private boolean useShadow = false;
	private boolean useMosaic = false;
	private boolean useBg = false;

	public boolean getUseBlurStatus()
	{
		return useBlur;
	}

	public boolean getUseShadowStatus()
	{
		return useShadow;
	}

	public boolean getUseMosicaStatus()
	{
		return useMosaic;
	}

	public boolean getUseBgStatus()
	{
		return useBg;
	}

	public void setOnBgGroupClickedListener(BgBarListener bgGroupListener)
	{
		this.bgGroupListener = bgGroupListener;
	}

	/**
	 * The palette may be null; the layout is inflated and the blur tab shown at once, so the bar
	 * is usable right after construction.
	 */
	public SquareBgBar(Context context, Palette palette)
	{
		super(context);
		this.context = context;
		this.palette = palette;
		initView(context);
	}

	private void initView(Context context)
	{
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_square_bg_new_bar, this, true);

		cancelView = findViewById(R.id.fl_cancel);
		cancelView.setOnClickListener(new ButtonClickListener());

		sureView = findViewById(R.id.fl_sure);
		sureView.setOnClickListener(new ButtonClickListener());

		blurView = findViewById(R.id.fl_blur);
		blurView.setOnClickListener(new ButtonClickListener());

		shadowView = findViewById(R.id.fl_shadow);
		shadowView.setOnClickListener(new ButtonClickListener());

		mosaicView = findViewById(R.id.fl_mosaic);
		mosaicView.setOnClickListener(new ButtonClickListener());

		bgView = findViewById(R.id.fl_bg);
		bgView.setOnClickListener(new ButtonClickListener());

		contentLayout = (FrameLayout) findViewById(R.id.fl_content);

		blurImage = (ImageView) findViewById(R.id.iv_blur);
		shadowImage = (ImageView) findViewById(R.id.iv_shadow);
		mosaicImage = (ImageView) findViewById(R.id.iv_mosica);
		bgImage = (ImageView) findViewById(R.id.iv_bg);

		// Icons are loaded before the first panel is shown; with the initial BLUR mode, the blur
		// icon comes out tinted.
		loadBitmaps();
		showBlurPanel();
	}

	/**
	 * Shared handler for all six buttons, dispatched by view id; each button gets its own
	 * instance.
	 */
	public class ButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			switch (view.getId())
			{
			case R.id.fl_cancel:
				// Flags are reset only when a listener is attached; without one, the click does
				// nothing.
				if (bgGroupListener != null)
				{
					useBlur = false;
					useShadow = false;
					useMosaic = false;
					useBg = false;
					bgGroupListener.onCancel();
				}
				break;
			case R.id.fl_blur:
				effectMode = EffectMode.BLUR;
				// Reloading re-tints the icons for the new mode; the show method then returns
				// early if that panel is already on screen, so tapping the current tab again keeps
				// its panel and state.
				loadBitmaps();
				showBlurPanel();
				break;
			case R.id.fl_shadow:
				effectMode = EffectMode.SHADOW;
				loadBitmaps();
				showShadowPanel();
				break;
			case R.id.fl_mosaic:
				effectMode = EffectMode.MASICA;
				loadBitmaps();
				showMosaicPanel();
				break;
			case R.id.fl_bg:
				effectMode = EffectMode.BG;
				loadBitmaps();
				showBgGroup();
				break;
			case R.id.fl_sure:
				// Confirm leaves the use flags as they are for the caller to read.
				if (bgGroupListener != null)
					bgGroupListener.onSure();
				break;
			}
		}
	}

	/**
	 * Empties the frame and drops every panel reference, so the next show call builds a fresh
	 * panel; only the background group is also recycled.
	 */
	private void clearPanels()
	{
		contentLayout.removeAllViews();
		if (blurPanel != null)
		{
			blurPanel = null;
		}

		if (shadowPanel != null)
		{
			shadowPanel = null;
		}

		if (mosaicPanel != null)
		{
			mosaicPanel = null;
		}

		if (groupView != null)
		{
			groupView.recycle();
			groupView = null;
		}
	}

	private void showBlurPanel()
	{
		// Already showing: keep the existing panel and its slider position.
		if (blurPanel != null)
		{
			return;
		}

		clearPanels();

		blurPanel = new SquareBlurPanel(context);
		blurPanel.setOnSqureBlurChangelistener(new SquareBlurPanel.BlurPanelListener()
		{

			@Override
			public void onNoneClicked()
			{
				// Choosing none turns blur off before the listener is told.
				useBlur = false;
				if (bgGroupListener != null)
					bgGroupListener.onBlurNoneClicked();
			}

			@Override
			public void onProgressChanged(int progress)
			{
				// Any reported slider value, including 0, marks blur as in use.
				useBlur = true;
				if (bgGroupListener != null)
					bgGroupListener.onBlurProgressChanged(progress);
			}
		});

		contentLayout.addView(blurPanel);

	}

	private void showShadowPanel()
	{
		if (shadowPanel != null)
		{
			return;
		}

		clearPanels();

		shadowPanel = new SquareShadowPanel(context);
		shadowPanel.setOnSqureBlurChangelistener(new SquareShadowPanel.ShadowPanelListener()
		{

			@Override
			public void onNoneClicked()
			{
				useShadow = false;
				if (bgGroupListener != null)
					bgGroupListener.onShadowNoneClicked();
			}

			@Override
			public void onProgressChanged(int progress)
			{
				// As with blur, any committed value turns the shadow flag on.
				useShadow = true;
				if (bgGroupListener != null)
					bgGroupListener.onShadowProgressChanged(progress);
			}
		});

		contentLayout.addView(shadowPanel);

	}

	private void showMosaicPanel()
	{
		if (mosaicPanel != null)
		{
			return;
		}

		clearPanels();

		mosaicPanel = new SquareMosaicPanel(context);
		mosaicPanel.setOnSqureMosicalistener(new SquareMosaicPanel.MosaicPanelListener()
		{

			@Override
			public void onNoneClicked()
			{
				useMosaic = false;
				if (bgGroupListener != null)
					bgGroupListener.onMosaicNoneClicked();
			}

			@Override
			public void onMosaicClicked()
			{
				// Mosaic is a plain on/off choice here, with no strength value.
				useMosaic = true;
				if (bgGroupListener != null)
					bgGroupListener.onMosaicClicked();
			}
		});

		contentLayout.addView(mosaicPanel);

	}

	private void showBgGroup()
	{
		if (groupView != null)
		{
			return;
		}

		clearPanels();
		// Seeds the group with three colours taken from the palette's vibrant, muted and dominant
		// swatches.
		if (palette != null)
		{
			try
			{
				int[] colors = new int[] {
				palette.getVibrantSwatch().getRgb(), palette.getMutedSwatch().getRgb(),
				palette.getDominantSwatch().getRgb() };
				groupView = new HorScrollGroupView(context, colors);
			}
			catch (Exception e)
			{
				// A swatch can be absent, which makes getRgb throw. For example, an image with no
				// muted swatch lands here, and the group is built with its default colours
				// instead.
				ThrowableExtension.printStackTrace(e);
				groupView = new HorScrollGroupView(context);
			}
		}
		else
		{
			groupView = new HorScrollGroupView(context);
		}
		groupView.setOnHorScrollGroupViewParentListener(new HorScrollGroupView.ScrollGroupParentListener()
		{

			@Override
			public void onItemSelected(ResourceItem item)
			{
				// Any selected item turns the background flag on; only cancel turns it off again.
				useBg = true;
				if (bgGroupListener != null)
				{
					bgGroupListener.onBgClicked(item);
				}
			}
		});

		contentLayout.addView(groupView);

		// The layout params exist only after addView, so the gravity is set afterwards to centre
		// the group vertically in the frame.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) groupView.getLayoutParams();
		params.gravity = Gravity.CENTER_VERTICAL;
		groupView.setLayoutParams(params);
	}

	/**
	 * Events forwarded from the active panel, plus the bar's own confirm and cancel; every call
	 * comes from a click or a seek-bar callback.
	 */
	public static interface BgBarListener
	{
		void onBlurProgressChanged(int progress);// blur progress change

		void onShadowProgressChanged(int progress);// shadow progress change

		void onBlurNoneClicked();// none blur click

		void onShadowNoneClicked();// none shadow click

		void onMosaicNoneClicked();// none mosaic click

		void onMosaicClicked();// mosaic click

		void onBgClicked(ResourceItem iResourceItem);// bg click

		void onSure();// 确定

		void onCancel();// 取消
	}

	/**
	 * Releases all four icon bitmaps; call this when the bar is discarded, since otherwise the
	 * last set loaded stays alive.
	 */
	public void recycleImages()
	{
		recycleImage(blurImage, blurBitmap);
		recycleImage(shadowImage, shadowBitmap);
		recycleImage(mosaicImage, mosaicBitmap);
		recycleImage(bgImage, bgBitmap);
	}

	/**
	 * Decodes all four icons afresh and then tints only the current mode's icon, so one tab stands
	 * out. Each old bitmap is recycled first, so repeated tab clicks do not pile up decoded
	 * copies.
	 */
	public void loadBitmaps()
	{
		if (blurBitmap != null && !blurBitmap.isRecycled())
		{
			blurBitmap.recycle();
		}
		blurBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur);

		if (shadowBitmap != null && !shadowBitmap.isRecycled())
		{
			shadowBitmap.recycle();
		}
		shadowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shadow);

		if (mosaicBitmap != null && !mosaicBitmap.isRecycled())
		{
			mosaicBitmap.recycle();
		}
		mosaicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mosaic);

		if (bgBitmap != null && !bgBitmap.isRecycled())
		{
			bgBitmap.recycle();
		}
		bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.square_bg);

		// Only one branch runs and the else covers BG; for MASICA, the mosaic icon is tinted and
		// the other three keep their drawable colours.
		if (effectMode == EffectMode.BLUR)
		{
			blurBitmap = tintBitmap(blurBitmap);
		}
		else if (effectMode == EffectMode.SHADOW)
		{
			shadowBitmap = tintBitmap(shadowBitmap);
		}
		else if (effectMode == EffectMode.MASICA)
		{
			mosaicBitmap = tintBitmap(mosaicBitmap);
		}
		else
		{
			bgBitmap = tintBitmap(bgBitmap);
		}

		// The ImageViews are updated last, once every bitmap is final.
		blurImage.setImageBitmap(blurBitmap);
		shadowImage.setImageBitmap(shadowBitmap);
		mosaicImage.setImageBitmap(mosaicBitmap);
		bgImage.setImageBitmap(bgBitmap);
	}

	/**
	 * Returns a new ARGB_8888 copy filled with the app's main colour wherever the source has
	 * pixels, and recycles the source, so callers must replace their reference with the result.
	 * Returns null for a null or already recycled input.
	 */
	public Bitmap tintBitmap(Bitmap mBitmap)
	{

		if (mBitmap == null || mBitmap.isRecycled())
		{
			return null;
		}

		if (mBitmap != null && !mBitmap.isRecycled())
		{
			Bitmap tintBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas tintCanvas = new Canvas(tintBitmap);
			tintCanvas.drawBitmap(mBitmap, 0, 0, null);
			// SRC_IN uses the icon's alpha as a mask and replaces its colours: a transparent pixel
			// stays transparent, an opaque one becomes the solid main colour, and a
			// half-transparent one becomes the colour at half alpha.
			tintCanvas.drawColor(context.getResources().getColor(R.color.photoselector_common_main_color_new), PorterDuff.Mode.SRC_IN);
			mBitmap.recycle();
			return tintBitmap;
		}
		return null;
	}

	/**
	 * Clears the view before recycling so the view no longer holds the released bitmap; either
	 * argument may be null.
	 */
	public void recycleImage(ImageView imageView, Bitmap bm)
	{
		if (imageView != null)
		{
			imageView.setImageBitmap(null);
		}

		if (bm != null && !bm.isRecycled())
		{
			bm.recycle();
		}
	}
}
