/*
 * Background picker sub-toolbar for a TemplateView. populateContent inflates a row of icons (none,
 * color, blur, three image groups, add), sizes the root, decodes icon bitmaps and wires the
 * clicks. The color, blur and image-group icons hide the row and put a freshly built chooser into
 * subLayout; the chooser's close or back callback removes it and shows the row again. Each choice
 * callback acts only when setTemplateView has supplied a template, and it begins with
 * resetNoneIcon. The add icon starts a gallery pick through the fragment from setFragment.
 * clearContent recycles the decoded bitmaps and drops both references before the base cleanup.
 */
package com.mirino.libbecommoncollage.widget.background;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.animation.core.Animator2;
import com.mirino.libbecommoncollage.BackgroundImages;
import com.mirino.libbecommoncollage.CollageConfig;
import com.mirino.libbecommoncollage.R;
import com.mirino.libbecommoncollage.widget.SubToolbarBase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.background.BackgroundBlurView;
import org.cyvirix.libcommoncollage.widget.background.ImageBackgroundRes;
import org.cyvirix.libcommoncollage.widget.background.Common_Collage_BackgroundView_ColorView;
import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.cache.BitmapCache;
import org.win.lib.filter.effect.blur.BlurFilter;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceItem;
import org.win.lib.util.ScreenUtil;

public class BackgroundBarView extends SubToolbarBase{

	/**
	 * Bitmaps shown by the icon views below; clearContent detaches and recycles every one of them.
	 */
	private Bitmap noneBitmap;
	private Bitmap colorBitmap;
	private Bitmap blurBitmap;
	private Bitmap bg1IconBitmap;
	private Bitmap bg2IconBitmap;
	private Bitmap bg3IconBitmap;
	private Bitmap addBitmap;

	private TemplateView templateView;

	private ImageView noneView;
	private ImageView colorView;
	private ImageView blurView;
	private ImageView image1View;
	private ImageView image2View;
	private ImageView image3View;
	private ImageView addView;

	private FrameLayout subLayout;
	private View functionArea;
	/**
	 * Used only to start the gallery pick, so the result is delivered to this fragment's
	 * onActivityResult.
	 */
	private Fragment fragment;

	/**
	 * Read by populateContent while the base constructor runs, when it still holds 0; this
	 * initializer runs only afterwards. The choosers read it at click time.
	 */
	int toolbarHeight=0;

	public BackgroundBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void populateContent(ViewGroup container) {
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.common_collage_background_group, null, false);
        container.addView(content);

		//修改布局的高度按照屏幕计算
		RelativeLayout backgroundArea = (RelativeLayout) content.findViewById(R.id.ly_root);
		FrameLayout.LayoutParams pm = (FrameLayout.LayoutParams)backgroundArea.getLayoutParams();
		// Same formula the base uses for its container.
		int tmpHeight=(int) (getResources().getDimension(R.dimen.bottom_bar_height) + getResources().getDimension(R.dimen.collage_common_bar_height) - getResources().getDimension(R.dimen.toolbar_bottom_close_layout_height));
		// Root height is the larger of toolbarHeight and that formula; with toolbarHeight 0
		// against 80, the height is 80.
		if(toolbarHeight>tmpHeight) {
			pm.height=toolbarHeight;
		}else {
			pm.height = tmpHeight;
		}
		
		noneView = (ImageView) content.findViewById(R.id.img_background_none);
		colorView = (ImageView)content.findViewById(R.id.img_background_color);
		blurView = (ImageView)content.findViewById(R.id.img_background_blur);
		image1View = (ImageView)content.findViewById(R.id.img_background_image1);
		image2View = (ImageView)content.findViewById(R.id.img_background_image2);
		image3View = (ImageView)content.findViewById(R.id.img_background_image3);
		addView = (ImageView)content.findViewById(R.id.img_background_add);
		noneBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
		colorBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_color);
		// Group icons are read from assets by path; the none, color and add icons come from
		// drawables.
		bg1IconBitmap = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg1/bg1_group_icon.png");
		bg2IconBitmap = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg2/bg2_group_icon.png");
		bg3IconBitmap = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg3/bg3_group_icon.png");
		addBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_add);

		// A null or recycled decode result leaves that icon view without an image instead of
		// passing it on.
		if(noneBitmap != null && !noneBitmap.isRecycled())
			noneView.setImageBitmap(noneBitmap);
		if(colorBitmap != null && !colorBitmap.isRecycled())
			colorView.setImageBitmap(colorBitmap);
		if(bg1IconBitmap != null && !bg1IconBitmap.isRecycled()) {
			image1View.setImageBitmap(bg1IconBitmap);
		}
		if(bg2IconBitmap != null && !bg2IconBitmap.isRecycled()) {
			image2View.setImageBitmap(bg2IconBitmap);
		}
		if(bg3IconBitmap != null && !bg3IconBitmap.isRecycled()) {
			image3View.setImageBitmap(bg3IconBitmap);
		}
		if(addBitmap != null && !addBitmap.isRecycled())
			addView.setImageBitmap(addBitmap);
		
		subLayout = (FrameLayout)content.findViewById(R.id.ly_background_sub);
		functionArea = content.findViewById(R.id.function_area);
		noneView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(templateView != null){
					resetNoneIcon();
					noneBitmap =BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
					noneView.setImageBitmap(noneBitmap);
					// Choosing "none" removes the template's background entirely.
					templateView.clearBackground();
				}
				
			}
		});
		colorView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new color chooser is built on each click with the current toolbarHeight.
				Common_Collage_BackgroundView_ColorView backgroundColorView = new Common_Collage_BackgroundView_ColorView(getContext(),null,toolbarHeight);
				backgroundColorView.setOnCommonCollageBackgroundColorChooseListener(new Common_Collage_BackgroundView_ColorView.OnColorChooseListener() {

					@Override
					public void onColorChosen(ColorResource cr) {
						if(templateView != null){
							resetNoneIcon();
							templateView.setBackgroundResource(cr);
							// The background option is read from CollageConfig at the moment of
							// the choice.
							templateView.applyBackgroundOption(CollageConfig.getBackgroundOption());
						}

					}

					@Override
					public void onClose() {

						// Closing removes the chooser and restores the icon row, undoing the three
						// steps that follow this listener's setup.
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				// INVISIBLE keeps the row's layout space while the chooser occupies subLayout;
				// emptying subLayout first leaves only one chooser present.
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backgroundColorView);
			}
		});
		blurView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BackgroundBlurView backgroundBlurView = new BackgroundBlurView(getContext(),null,toolbarHeight,iconPaths);
				backgroundBlurView.setOnCommonCollageBackgroundBlurChooseListener(new BackgroundBlurView.OnBlurChooseListener() {

					@Override
					public void onClose() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}

					@Override
					public void onBlurChosen(int p, int l) {
						if(templateView != null){
							resetNoneIcon();
							// p and l come from the blur chooser; applyBlurBackground uses p to
							// pick an image and l to pick a level.
							applyBlurBackground(p, l);
						}
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backgroundBlurView);
			}
		});
		
		image1View.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The chooser index is 1-based while BackgroundImages.groups is 0-based: the first
				// group passes 1 with groups[0], the second 2 with groups[1], the third 3 with
				// groups[2].
				BackgroundImageChooser backgroundImageChooser = new BackgroundImageChooser(getContext(),null,toolbarHeight,1, BackgroundImages.groups[0]);
				backgroundImageChooser.setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.OnBackgroundChooseListener() {
					
					@Override
					public void onBackgroundChosen(ResourceItem ri) {
						if(templateView != null){
							resetNoneIcon();
							templateView.setBackgroundResource(ri);
							// Groups 1 and 2 only invalidate after setting the resource, while
							// group 3 and the color chooser also apply CollageConfig's background
							// option.
							templateView.invalidate();
						}
					}
					
					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backgroundImageChooser);
			}
		});
		
		image2View.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				BackgroundImageChooser backgroundImageChooser = new BackgroundImageChooser(getContext(),null,toolbarHeight,2, BackgroundImages.groups[1]);
				backgroundImageChooser.setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.OnBackgroundChooseListener() {
					
					@Override
					public void onBackgroundChosen(ResourceItem ri) {
						if(templateView != null){
							resetNoneIcon();
							templateView.setBackgroundResource(ri);
							templateView.invalidate();
						}
					}
					
					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backgroundImageChooser);
			}
		});
		
		image3View.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BackgroundImageChooser backgroundImageChooser = new BackgroundImageChooser(getContext(),null,toolbarHeight,3, BackgroundImages.groups[2]);
				backgroundImageChooser.setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.OnBackgroundChooseListener() {
					
					@Override
					public void onBackgroundChosen(ResourceItem ri) {

						if(templateView != null){
							resetNoneIcon();
							templateView.setBackgroundResource(ri);
							templateView.applyBackgroundOption(CollageConfig.getBackgroundOption());
						}
					}
					
					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backgroundImageChooser);
			}
		});
		addView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(templateView != null) {
					resetNoneIcon();
					Intent intent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.setType("image/*");
					// Request code 256 identifies this pick when the result returns to the
					// fragment; setFragment must have been called first, because fragment is
					// dereferenced here.
					fragment.startActivityForResult(intent, 256);
				}
			}
		});
		
		LinearLayout groupLayout = (LinearLayout) content.findViewById(R.id.layout_pager);
		int swidth = ScreenUtil.getScreenWidth(getContext());
		// Minimum width is the larger of the screen width and four item sizes, with the dimension
		// truncated before the multiply; an item of 200.5 px gives 800, so a 1080 px screen wins.
		int lwidth = (int)getResources().getDimension(R.dimen.adapter_item_container_size)*4;
		if(swidth > lwidth) {
			groupLayout.setMinimumWidth(ScreenUtil.getScreenWidth(getContext()));
		}else {
			groupLayout.setMinimumWidth(lwidth);
		}

	}
	
	/**
	 * Handed to every blur chooser and read at key 0 by getIconBitmap.
	 */
	private Map<Integer, String> iconPaths = new HashMap<Integer, String>();
	public Bitmap getIconBitmap() {
		
		// Looks up the cached bitmap stored under the path at key 0.
		Bitmap sourceBitmap = BitmapCache.get(iconPaths.get(0));
		Bitmap iconBitmap;
		if(sourceBitmap != null && !sourceBitmap.isRecycled()) {
			// Same-size RGB_565 copy, so any transparency in the source is lost; the cached source
			// is recycled once it is copied.
			iconBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(iconBitmap);
			Rect rect1 = new Rect(0,0,sourceBitmap.getWidth(),sourceBitmap.getHeight());
			Rect rect2 = new Rect(0,0,sourceBitmap.getWidth(),sourceBitmap.getHeight());
			canvas.drawBitmap(sourceBitmap, rect1, rect2, null);
			if(sourceBitmap != null && !sourceBitmap.isRecycled()) {
				sourceBitmap.recycle();
			}
			Bitmap blurAddBitmap2 = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_blur4);
			if(blurAddBitmap2 != null && !blurAddBitmap2.isRecycled()) {
				
		    	// Overlay is drawn at 80% size and centred; a 100×100 copy with a 50×50 overlay
		    	// gets a 40×40 overlay at (30,30)–(70,70).
		    	int left = (int)((iconBitmap.getWidth()-(blurAddBitmap2.getWidth()*0.8))/2);
		    	int top = (int)((iconBitmap.getHeight()-(blurAddBitmap2.getHeight()*0.8))/2);
		    	int right = (int) (left + (blurAddBitmap2.getWidth()*0.8));
		    	int bottom = (int) (top + (blurAddBitmap2.getHeight()*0.8));
			    Rect rect3=new Rect(left,top,right,bottom);
			    Paint paint = new Paint();
			    paint.setAntiAlias(true);
			    paint.setFilterBitmap(true);
			    canvas.drawBitmap(blurAddBitmap2, null, rect3, paint);
				if(blurAddBitmap2 != null && !blurAddBitmap2.isRecycled()) {
					blurAddBitmap2.recycle();
				}
			}
		}else {
			// Without a usable source, a 100×100 tile in the main color gets the overlay at
			// natural size, centred by integer division; a 45×45 overlay lands at (27,27).
			iconBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(iconBitmap);
			canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
			
			Bitmap blurAddBitmap2 = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_blur4);
			if(blurAddBitmap2 != null && !blurAddBitmap2.isRecycled()) {
				int left = (int)((iconBitmap.getWidth()-blurAddBitmap2.getWidth())/2);
				int top = (int)((iconBitmap.getHeight()-blurAddBitmap2.getHeight())/2);
				canvas.drawBitmap(blurAddBitmap2, left, top, null);
				if(blurAddBitmap2 != null && !blurAddBitmap2.isRecycled()) {
					blurAddBitmap2.recycle();
				}
			}
		}
		
		// Each branch returns a newly created bitmap, and this class keeps no reference to it.
		return iconBitmap;
	}

	public void resetNoneIcon() {

		// The view is detached first, so it never holds the bitmap that is recycled below.
		noneView.setImageBitmap(null);
		if(noneBitmap != null) {
			if(!noneBitmap.isRecycled()) {
				noneBitmap.recycle();
			}
			noneBitmap = null;
		}

		// A fresh decode replaces the old one; if it fails, the view shows nothing.
		noneBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
		if(noneBitmap != null && !noneBitmap.isRecycled()) {
			noneView.setImageBitmap(noneBitmap);
		} else {
			noneView.setImageBitmap(null);
		}
	}

	public BackgroundBarView setTemplateView(TemplateView templateView) {
		this.templateView = templateView;
		return this;
	}

	public BackgroundBarView setFragment(Fragment fragment) {
		this.fragment = fragment;
		return this;
	}

	@Override
	public void clearContent() {
		// Views are detached from their bitmaps before those bitmaps are recycled.
		noneView.setImageBitmap(null);
		colorView.setImageBitmap(null);
		blurView.setImageBitmap(null);
		image1View.setImageBitmap(null);
		image2View.setImageBitmap(null);
		image3View.setImageBitmap(null);
		addView.setImageBitmap(null);
		if(noneBitmap != null) {
			if(!noneBitmap.isRecycled()) {
				noneBitmap.recycle();
			}
			noneBitmap = null;
		}
		if(colorBitmap != null) {
			if(!colorBitmap.isRecycled()) {
				colorBitmap.recycle();
			}
			colorBitmap = null;
		}
		if(blurBitmap != null) {
			if(!blurBitmap.isRecycled()) {
				blurBitmap.recycle();
			}
			blurBitmap = null;
		}
		
		if(bg1IconBitmap != null) {
			if(!bg1IconBitmap.isRecycled()) {
				bg1IconBitmap.recycle();
			}
			bg1IconBitmap = null;
		}
		
		if(bg2IconBitmap != null) {
			if(!bg2IconBitmap.isRecycled()) {
				bg2IconBitmap.recycle();
			}
			bg2IconBitmap = null;
		}
		
		if(bg3IconBitmap != null) {
			if(!bg3IconBitmap.isRecycled()) {
				bg3IconBitmap.recycle();
			}
			bg3IconBitmap = null;
		}
		
		if(addBitmap != null) {
			if(!addBitmap.isRecycled()) {
				addBitmap.recycle();
			}
			addBitmap = null;
		}
		
		templateView = null;
		fragment = null;
		// Base cleanup runs last, after every bitmap and reference here is released.
		super.clearContent();
	}

	/**
	 * 模糊背景执行
	 * @param p
	 * @param l
	 */
	private void applyBlurBackground(int p,int l) {
		// Returns without change when the template has no image paths or p is out of range.
		if(templateView.imagePaths != null && templateView.imagePaths.size() > 0) {
			
			if(p<templateView.imagePaths.size()) {
				
				String imagePath = templateView.imagePaths.get(p);
				// Decodes the chosen image file through decodeSampled with 200 before blurring.
				Bitmap backgroundBitmap = BitmapDecoder.decodeSampled(getContext(), Uri.fromFile(new File(imagePath)), 200);
				float s = 0.5f;
				// Level l maps to a factor: 1→0.1, 2→0.3, 3→0.5, 4→0.7, and any other value,
				// including 0 or negatives, →0.9. BlurFilter receives (int)(s*55), so level 1
				// gives 5 and level 3 gives 27 (27.5 truncated).
				switch (l) {
				case 1:
					
					s = 0.1f;
					break;
				case 2:
					
					s = 0.3f;
					break;
				case 3:
					
					s = 0.5f;
					break;
				case 4:
					
					s = 0.7f;
					break;
				default:
					
					s = 0.9f;
					break;
				}

				if(s!=0) {
					backgroundBitmap = BlurFilter.blur(backgroundBitmap, (int)(s*55), true);
				}
				if(backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
					// The template's resource refers to the bitmap only by this cache key, so each
					// blur choice writes under the same key.
					BitmapCache.put("backgroundBitmap", backgroundBitmap);
					ImageBackgroundRes backgroundResource = new ImageBackgroundRes();
					backgroundResource.setBitmapKey("backgroundBitmap");
					
					templateView.setBackgroundResource(backgroundResource);
					templateView.invalidate();
					// Recycled right after invalidate, so that call is the last use of this
					// bitmap here.
					backgroundBitmap.recycle();
				}
			}
		}
	}

	@Override
	public void onAnimationEnd(Animator2 animation) {
		clearContent();
	}

}
