package org.photoeditor.libadphotoselect.photoselect;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.File;

import org.win.lib.service.ImageMediaItem;

import photoeditor.snapgrid.photocollage.R;

/**
 * Picks one photo: a tap hands its Uri (null when the photo has no file) to onUriSelected.
 */
public class SinglePhotoSelectorActivityNew extends PhotoSelectorActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ps_bottom).setVisibility(View.GONE);
        findViewById(R.id.ps_done).setVisibility(View.GONE);
    }

    @Override
    protected void onPhotoClicked(ImageMediaItem item, View view) {
        onUriSelected(item.getData() == null ? null : Uri.fromFile(new File(item.getData())));
    }

    public void onUriSelected(Uri uri) {
    }

    public void onUriChanged(Uri uri) {
    }

    public void onUriCaptured(Uri uri) {
    }

    public void onCameraPathReady(String path) {
    }

    public void onCameraError(String error) {
    }
}
