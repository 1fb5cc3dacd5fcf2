package com.mirino.libfreecollage.background;

import org.win.lib.resource.ResourceBitmap;

/**
 * A background of the free collage: its 1:1 image (the image file), its 4:5 image and an optional
 * foreground drawn over the photos. Items that must be "downloaded" first say so with isApply.
 */
public class BackgroundItem extends ResourceBitmap {
	private String image54FileName;
	private String fgFileName;
	private boolean apply;

	public String getBgName() {
		return getName();
	}

	public String getImage54FileName() {
		return image54FileName;
	}

	public void setImage54FileName(String fileName) {
		image54FileName = fileName;
	}

	public String getFgFileName() {
		return fgFileName;
	}

	public void setFgFileName(String fileName) {
		fgFileName = fileName;
	}

	public boolean isApply() {
		return apply;
	}

	public void setApply(boolean apply) {
		this.apply = apply;
	}
}
