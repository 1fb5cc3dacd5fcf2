package org.photoeditor.libadphotoselect.photoselect;

import org.win.lib.service.ImageMediaItem;

/**
 * An ad shown as a tile among the photos: its image is the data, its title the album name.
 */
public class ImageMediaItemAd extends ImageMediaItem {
    private transient Object ad;
    private int adType;

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
