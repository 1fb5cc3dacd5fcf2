package com.mirino.libfreecollage.background;

import org.win.lib.resource.ResourceBitmap;

/**
 * A background of the free collage: its 1:1 image (the image), its 4:5 image and an optional
 * foreground (a drawable's name) drawn over the photos. Items that must be "downloaded" first say so with isApply.
 */
public class BackgroundItem extends ResourceBitmap {
	private int image54Id;
	private String fgFileName;
	private boolean apply;

	public int getImage54Id() {
		return image54Id;
	}

	public void setImage54Id(int id) {
		image54Id = id;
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
