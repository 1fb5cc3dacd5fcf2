package org.win.lib.service;

import java.io.Serializable;

/**
 * One image of the media store: its id, file path, album and date.
 */
public class ImageMediaItem implements Serializable {
    private String imgId;
    private String data;
    private String buketId;
    private String buketDisplayName;
    private long dateAdded;
    private int orientation;

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getBuketId() {
        return buketId;
    }

    public void setBuketId(String buketId) {
        this.buketId = buketId;
    }

    public String getBuketDisplayName() {
        return buketDisplayName;
    }

    public void setBuketDisplayName(String buketDisplayName) {
        this.buketDisplayName = buketDisplayName;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
