/*
 * A RelativeLayout panel lets the user tune fourteen image adjustments, one at a time, with a
 * single 0–100 seek bar. Each setting is kept in three places: the view's own int fields, a shared
 * SquareAdjustParams object, and GPU filters inside a FilterGroup the caller supplies. Picking an
 * item in the AdjustModeBar sets currentMode and moves the bar to that mode's stored value. Every
 * progress change then goes through applyProgress, which writes the params and calls the matching
 * apply method to update or create a filter. An AdjustBarListener hears the raw progress, then the
 * changed group, and the cancel and confirm taps.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.win.instafilter.AdjustValueConverter;
import org.win.lib.filter.gpu.adjust.AdjustFilter;
import org.win.lib.filter.gpu.adjust.BlurFilter;
import org.win.lib.filter.gpu.adjust.ContrastFilter;
import org.win.lib.filter.gpu.adjust.ExposureFilter;
import org.win.lib.filter.gpu.adjust.RgbFilter;
import org.win.lib.filter.gpu.adjust.SaturationFilter;
import org.win.lib.filter.gpu.adjust.SharpenFilter;
import org.win.lib.filter.gpu.adjust.TemperatureFilter;
import org.win.lib.filter.gpu.adjust.TintFilter;
import org.win.lib.filter.gpu.adjust.VignetteFilter;
import org.win.lib.filter.gpu.effect.GrainFilter;
import org.win.lib.filter.gpu.father.FilterGroup;
import org.win.lib.filter.gpu.father.GPUImageFilter;
import org.win.lib.resource.view.ResImageLayout;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.widget.AdjustModeBar;

public class SquareAdjustBarView extends RelativeLayout {

    // Mode ids are the item ids reported by the AdjustModeBar
    private int currentMode = 65281;

    /**
     * Per-mode cache of the last seek-bar position in the 0–100 range. A mode switch reads it back
     * into the bar. Blur, vignette, highlight and grain start at 0 and the rest at 50, the same
     * defaults as SquareAdjustParams.
     */
    private int brightness = 50;
    private int contrast = 50;
    private int exposure = 50;
    private int saturation = 50;
    private int temperature = 50;
    private int tint = 50;
    private int sharpen = 50;
    private int blur = 0;
    private int vignette = 0;
    private int highlight = 0;
    private int red = 50;
    private int green = 50;
    private int blue = 50;
    private int grain = 0;

    /**
     * The caller's object itself is stored, not a copy, so every write made by applyProgress is
     * visible through the caller's own reference.
     */
    private SquareAdjustParams squareAdjustParams;

    private AdjustBarListener listener;

    /**
     * The apply methods update filters in this group in place or append new ones. When it is null
     * they only refresh the cached int, yet onFilterGroupChanged is still called, with null.
     */
    private FilterGroup filterGroup;

    private AdjustModeBar modeBar;

    public SquareAdjustBarView(Context context) {
        super(context);
        initView(context);
    }

    public SquareAdjustBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * On each seek-bar change the callbacks come in a fixed order: onValueChanged with the raw
     * progress first, then onFilterGroupChanged once the filter has been updated.
     */
    public interface AdjustBarListener {
        void onCancel();

        void onValueChanged(int progress);

        void onFilterGroupChanged(FilterGroup filterGroup);

        void onConfirm();
    }

    public void setOnAdjustBarViewListener(AdjustBarListener listener) {
        this.listener = listener;
    }

    /**
     * Besides storing the object, this moves the bar to the current mode's value. A SeekBar fires
     * onProgressChanged when its value really changes, so that runs applyProgress and reaches the
     * filters. Calling setFilterGroup first lets that pass update the group; otherwise only the
     * caches and params are touched.
     */
    public void setSquareAdjustParams(SquareAdjustParams squareAdjustParams) {
        this.squareAdjustParams = squareAdjustParams;
        setInitValue(squareAdjustParams);
    }

    /**
     * Only swaps the reference. No filter gets a value until the next progress change for each
     * mode.
     */
    public void setFilterGroup(FilterGroup filterGroup) {
        this.filterGroup = filterGroup;
    }

    /**
     * A null argument returns at once, leaving the cache and the bar as they were.
     */
    private void setInitValue(SquareAdjustParams squareAdjustParams) {
        if(squareAdjustParams == null) {
            return;
        }
        brightness = squareAdjustParams.getBrightness();
        contrast = squareAdjustParams.getContrast();
        exposure = squareAdjustParams.getExposure();
        saturation = squareAdjustParams.getSaturation();
        temperature = squareAdjustParams.getTemperature();
        tint = squareAdjustParams.getTint();
        sharpen = squareAdjustParams.getSharpen();
        blur = squareAdjustParams.getBlur();
        vignette = squareAdjustParams.getVignette();
        highlight = squareAdjustParams.getHighlight();
        red = squareAdjustParams.getRed();
        green = squareAdjustParams.getGreen();
        blue = squareAdjustParams.getBlue();
        grain = squareAdjustParams.getGrain();

        // Only the current mode's value goes to the bar; the others wait in the cache until their
        // mode is picked. Example: in brightness mode with params brightness 70, the bar moves
        // from 50 to 70, and the change listener applies 70 to the brightness filter.
        if(seekBar != null) {
            switch (currentMode) {
                case 65281: // brightness
                    seekBar.setProgress(brightness);
                    break;
                case 65282: // contrast
                    seekBar.setProgress(contrast);
                    break;
                case 65283: // exposure
                    seekBar.setProgress(exposure);
                    break;
                case 65284: // saturation
                    seekBar.setProgress(saturation);
                    break;
                case 65285: // temperature
                    seekBar.setProgress(temperature);
                    break;
                case 65286: // tint
                    seekBar.setProgress(tint);
                    break;
                case 65287: // sharpen
                    seekBar.setProgress(sharpen);
                    break;
                case 65288: // blur
                    seekBar.setProgress(blur);
                    break;
                case 65289: // vignette
                    seekBar.setProgress(vignette);
                    break;
                case 65296: // highlight
                    seekBar.setProgress(highlight);
                    break;
                case 65297: // red
                    seekBar.setProgress(red);
                    break;
                case 65298: // green
                    seekBar.setProgress(green);
                    break;
                case 65299: // blue
                    seekBar.setProgress(blue);
                    break;
                case 65300: // grain
                    seekBar.setProgress(grain);
                    break;
                default:
                    break;
            }
        }
    }

    private SeekBar seekBar;
    private FrameLayout cancelView;
    private FrameLayout sureView;

    /**
     * Builds the panel by inflating its layout into this view, then wires the mode bar, the seek
     * bar and the cancel and confirm frames. The mode-bar handler refers to seekBar, which is only
     * assigned further down, but it runs only on later taps.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_square_adjust, this, true);

        TextView title = (TextView) findViewById(R.id.fl_title);
        title.setText(this.getResources().getText(R.string.bootom_adjust));

        modeBar =(AdjustModeBar)findViewById(R.id.square_adjust_ModeBar);
        modeBar.show();
        // The id a tap reports becomes the new currentMode, and the bar jumps to that mode's
        // cached value. Ids with no case change nothing. If the cached value equals the bar's
        // present position, no change event fires. Otherwise the stored value is re-applied to the
        // filter for that mode.
        modeBar.setItemClickListener(new ResImageLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String text) {
                switch (position) {
                    case 65281: // brightness
                        currentMode = 65281;
                        seekBar.setProgress(brightness);
                        break;
                    case 65282: // contrast
                        currentMode = 65282;
                        seekBar.setProgress(contrast);
                        break;
                    case 65283: // exposure
                        currentMode = 65283;
                        seekBar.setProgress(exposure);
                        break;
                    case 65284: // saturation
                        currentMode = 65284;
                        seekBar.setProgress(saturation);
                        break;
                    case 65285: // temperature
                        currentMode = 65285;
                        seekBar.setProgress(temperature);
                        break;
                    case 65286: // tint
                        currentMode = 65286;
                        seekBar.setProgress(tint);
                        break;
                    case 65287: // sharpen
                        currentMode = 65287;
                        seekBar.setProgress(sharpen);
                        break;
                    case 65288: // blur
                        currentMode = 65288;
                        seekBar.setProgress(blur);
                        break;
                    case 65289: // vignette
                        currentMode = 65289;
                        seekBar.setProgress(vignette);
                        break;
                    case 65296: // highlight
                        currentMode = 65296;
                        seekBar.setProgress(highlight);
                        break;
                    case 65297: // red
                        currentMode = 65297;
                        seekBar.setProgress(red);
                        break;
                    case 65298: // green
                        currentMode = 65298;
                        seekBar.setProgress(green);
                        break;
                    case 65299: // blue
                        currentMode = 65299;
                        seekBar.setProgress(blue);
                        break;
                    case 65300: // grain
                        currentMode = 65300;
                        seekBar.setProgress(grain);
                        break;
                    default:
                        break;
                }
            }
        });

        // A maximum of 100 matches the 0–100 caches. The change listener is attached only after
        // setProgress(50), so this first position applies nothing and notifies no one.
        seekBar = (SeekBar) findViewById(R.id.square_adjust_seekBar);
        seekBar.setMax(100);
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onValueChanged(progress);
                }
                // Runs between the two callbacks, so onFilterGroupChanged always sees the filter
                // already holding the new value.
                applyProgress(seekBar.getProgress(), currentMode);
                if (listener != null) {
                    listener.onFilterGroupChanged(filterGroup);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Cancel and confirm only forward to the listener. Nothing here resets the caches, the
        // params or the filters.
        cancelView = (FrameLayout) findViewById(R.id.fl_cancel);
        sureView = (FrameLayout) findViewById(R.id.fl_sure);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        sureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * Maps a mode id to one params setter and one apply method; unknown ids do nothing. The params
     * are written with no null check, so setSquareAdjustParams has to run before the bar first
     * moves or before this is called directly.
     */
    public void applyProgress(int progress, int mode) {
        switch (mode) {
            case 65281: // brightness
                squareAdjustParams.setBrightness(progress);
                applyBrightness(progress);
                break;
            case 65282: // contrast
                squareAdjustParams.setContrast(progress);
                applyContrast(progress);
                break;
            case 65283: // exposure
                squareAdjustParams.setExposure(progress);
                applyExposure(progress);
                break;
            case 65284: // saturation
                squareAdjustParams.setSaturation(progress);
                applySaturation(progress);
                break;
            case 65285: // temperature
                squareAdjustParams.setTemperature(progress);
                applyTemperature(progress);
                break;
            case 65286: // tint
                squareAdjustParams.setTint(progress);
                applyTint(progress);
                break;
            case 65287: // sharpen
                squareAdjustParams.setSharpen(progress);
                applySharpen(progress);
                break;
            case 65288: // blur
                squareAdjustParams.setBlur(progress);
                applyBlur(progress);
                break;
            case 65289: // vignette
                squareAdjustParams.setVignette(progress);
                applyVignette(progress);
                break;
            case 65296: // highlight
                squareAdjustParams.setHighlight(progress);
                applyHighlight(progress);
                break;
            case 65297: // red
                squareAdjustParams.setRed(progress);
                applyRed(progress);
                break;
            case 65298: // green
                squareAdjustParams.setGreen(progress);
                applyGreen(progress);
                break;
            case 65299: // blue
                squareAdjustParams.setBlue(progress);
                applyBlue(progress);
                break;
            case 65300: // grain
                squareAdjustParams.setGrain(progress);
                applyGrain(progress);
                break;
            default:
                break;
        }
    }

    /**
     * All fourteen apply methods follow one pattern: cache the int, convert it with
     * AdjustValueConverter, and set it on every filter of the matching class already in the group.
     * One new filter is appended only if none was found, so repeated calls keep a single instance.
     * Brightness lives in an AdjustFilter.
     */
    protected void applyBrightness(int progress) {
        brightness = progress;
        float b = AdjustValueConverter.toBrightness(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof AdjustFilter) {
                    ((AdjustFilter) gpuImageFilter).setBrightness(b);
                    bool = true;
                }
            }
            if (!bool) {
                AdjustFilter huesaturation = new AdjustFilter(b);
                filterGroup.addFilter(huesaturation);
            }
        }
    }

    /**
     * Same pattern with ContrastFilter. The local named contrast shadows the cached field only
     * inside the if block.
     */
    protected void applyContrast(int progress) {
        contrast = progress;
        float c = AdjustValueConverter.toContrast(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof ContrastFilter) {
                    ((ContrastFilter) gpuImageFilter).setContrast(c);
                    bool = true;
                }
            }
            if (!bool) {
                ContrastFilter contrast = new ContrastFilter(c);
                filterGroup.addFilter(contrast);
            }
        }
    }

    /**
     * Same pattern with ExposureFilter; a first call appends one built from the converted value.
     */
    protected void applyExposure(int progress) {
        exposure = progress;
        float e = AdjustValueConverter.toExposure(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof ExposureFilter) {
                    ((ExposureFilter) gpuImageFilter).setExposure(e);
                    bool = true;
                }
            }
            if (!bool) {
                ExposureFilter exposureFilter = new ExposureFilter(e);
                filterGroup.addFilter(exposureFilter);
            }
        }
    }

    /**
     * Same pattern with SaturationFilter.
     */
    protected void applySaturation(int progress) {
        saturation = progress;
        float s = AdjustValueConverter.toSaturation(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof SaturationFilter) {
                    ((SaturationFilter) gpuImageFilter).setSaturation(s);
                    bool = true;
                }
            }
            if (!bool) {
                SaturationFilter saturation = new SaturationFilter(s);
                filterGroup.addFilter(saturation);
            }
        }
    }

    /**
     * A new TemperatureFilter gets 5000.0f as its first constructor argument and the converted
     * value as its second. An existing one only has its temperature set.
     */
    protected void applyTemperature(int progress) {
        temperature = progress;
        float t = AdjustValueConverter.toTemperature(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof TemperatureFilter) {
                    ((TemperatureFilter) gpuImageFilter).setTemperature(t);
                    bool = true;
                }
            }
            if (!bool) {
                TemperatureFilter temperature = new TemperatureFilter(5000.0f, t);
                filterGroup.addFilter(temperature);
            }
        }
    }

    /**
     * Same pattern with TintFilter.
     */
    protected void applyTint(int progress) {
        tint = progress;
        float t = AdjustValueConverter.toTint(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof TintFilter) {
                    ((TintFilter) gpuImageFilter).setTint(t);
                    bool = true;
                }
            }
            if (!bool) {
                TintFilter tint = new TintFilter(t);
                filterGroup.addFilter(tint);
            }
        }
    }

    /**
     * Same pattern with SharpenFilter.
     */
    protected void applySharpen(int progress) {
        sharpen = progress;
        float s = AdjustValueConverter.toSharpen(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof SharpenFilter) {
                    ((SharpenFilter) gpuImageFilter).setSharpen(s);
                    bool = true;
                }
            }
            if (!bool) {
                SharpenFilter sharpen = new SharpenFilter(s);
                filterGroup.addFilter(sharpen);
            }
        }
    }

    /**
     * Same pattern with BlurFilter. The cache starts at 0 here, not 50.
     */
    protected void applyBlur(int progress) {
        blur = progress;
        float b = AdjustValueConverter.toBlur(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof BlurFilter) {
                    ((BlurFilter) gpuImageFilter).setBlur(b);
                    bool = true;
                }
            }
            if (!bool) {
                BlurFilter blur = new BlurFilter(b);
                filterGroup.addFilter(blur);
            }
        }
    }

    /**
     * Vignette and highlight share the VignetteFilter class. One created here gets 1.0f as its
     * second argument, and one already created by applyHighlight is reused, with only its vignette
     * set.
     */
    protected void applyVignette(int progress) {
        vignette = progress;
        float v = AdjustValueConverter.toVignette(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof VignetteFilter) {
                    ((VignetteFilter) gpuImageFilter).setVignette(v);
                    bool = true;
                }
            }
            if (!bool) {
                VignetteFilter vignette = new VignetteFilter(v, 1.0f);
                filterGroup.addFilter(vignette);
            }
        }
    }

    /**
     * Example: if highlight moves first and no VignetteFilter exists, VignetteFilter(0.0f, h) is
     * added. A later vignette change then sets the vignette on that same filter instead of adding
     * a second.
     */
    protected void applyHighlight(int progress) {
        highlight = progress;
        float h = AdjustValueConverter.toHighlight(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof VignetteFilter) {
                    ((VignetteFilter) gpuImageFilter).setHighlight(h);
                    bool = true;
                }
            }
            if (!bool) {
                VignetteFilter vignette = new VignetteFilter(0.0f, h);
                filterGroup.addFilter(vignette);
            }
        }
    }

    /**
     * Red, green and blue share the RgbFilter class. Whichever channel runs first creates it with
     * 1.0f for the other two, and later channels update it. Example: red and then green gives one
     * RgbFilter(r, 1.0f, 1.0f), which then receives setGreen(g).
     */
    protected void applyRed(int progress) {
        red = progress;
        float r = AdjustValueConverter.toRed(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof RgbFilter) {
                    ((RgbFilter) gpuImageFilter).setRed(r);
                    bool = true;
                }
            }
            if (!bool) {
                RgbFilter vignette = new RgbFilter(r, 1.0f, 1.0f);
                filterGroup.addFilter(vignette);
            }
        }
    }

    /**
     * Reuses the RgbFilter from applyRed or applyBlue if present. A new one starts with red and
     * blue at 1.0f.
     */
    protected void applyGreen(int progress) {
        green = progress;
        float g = AdjustValueConverter.toGreen(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof RgbFilter) {
                    ((RgbFilter) gpuImageFilter).setGreen(g);
                    bool = true;
                }
            }
            if (!bool) {
                RgbFilter vignette = new RgbFilter(1.0f, g, 1.0f);
                filterGroup.addFilter(vignette);
            }
        }
    }

    /**
     * Reuses any RgbFilter in the group. A new one starts with red and green at 1.0f.
     */
    protected void applyBlue(int progress) {
        blue = progress;
        float b = AdjustValueConverter.toBlue(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof RgbFilter) {
                    ((RgbFilter) gpuImageFilter).setBlue(b);
                    bool = true;
                }
            }
            if (!bool) {
                RgbFilter vignette = new RgbFilter(1.0f, 1.0f, b);
                filterGroup.addFilter(vignette);
            }
        }
    }

    /**
     * Existing GrainFilter instances, or the new one, receive the converted value.
     */
    protected void applyGrain(int progress) {
        // A new GrainFilter is built without arguments, so it receives the converted value through
        // setGrain before it is added to the group.
        grain = progress;
        float x = AdjustValueConverter.toGrain(progress);
        Boolean bool = false;
        if (filterGroup != null) {
            for (GPUImageFilter gpuImageFilter : filterGroup.getFilters()) {
                if (gpuImageFilter instanceof GrainFilter) {
                    ((GrainFilter) gpuImageFilter).setGrain(x);
                    bool = true;
                }
            }
            if (!bool) {
                GrainFilter grain = new GrainFilter();
                grain.setGrain(x);
                filterGroup.addFilter(grain);
            }
        }
    }
}
