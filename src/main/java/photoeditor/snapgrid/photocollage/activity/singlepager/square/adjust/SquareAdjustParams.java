/*
 * Holds fourteen image adjustment values as ints, each with a getter and a setter.
 * SquareAdjustBarView copies them into its cache when the object is handed over, and writes one
 * back on every seek-bar change. Setters store whatever they get with no range check; the bar
 * itself only produces 0–100.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.adjust;

public class SquareAdjustParams {
    /**
     * Defaults are 50 for brightness through sharpen and for the three colour channels, and 0 for
     * blur, vignette, highlight and grain. These match the bar view's own starting caches.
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

    public int getBrightness() {
        return brightness;
    }

    /**
     * Each setter is a bare store. applyProgress calls it before the matching filter is touched.
     */
    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getExposure() {
        return exposure;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getTint() {
        return tint;
    }

    public void setTint(int tint) {
        this.tint = tint;
    }

    public int getSharpen() {
        return sharpen;
    }

    public void setSharpen(int sharpen) {
        this.sharpen = sharpen;
    }

    public int getBlur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public int getVignette() {
        return vignette;
    }

    public void setVignette(int vignette) {
        this.vignette = vignette;
    }

    public int getHighlight() {
        return highlight;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getGrain() {
        return grain;
    }

    public void setGrain(int grain) {
        this.grain = grain;
    }
}
