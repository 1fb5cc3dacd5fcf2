package org.photoeditor.libadphotoselect.photoselect;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.win.lib.service.ImageMediaItem;
import org.win.lib.sysphotoselector.PhotoSelectorManager;

import photoeditor.snapgrid.photocollage.R;

/**
 * Picks up to "maxPhotoCount" photos (default 9); done hands them to onPhotosSelected.
 */
public class MultiPhotoSelectorActivityNew extends PhotoSelectorActivityBase {
    protected SelectedPhotosView selectedPhotosView;
    protected TextView selectedNumberText;
    private int maxPhotoCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxPhotoCount = getIntent().getIntExtra("maxPhotoCount", 9);
        PhotoSelectorManager.getInstance().clear();
        selectedPhotosView = (SelectedPhotosView) findViewById(R.id.ps_selected);
        selectedNumberText = (TextView) findViewById(R.id.ps_selected_number);
        updateNumber();
        findViewById(R.id.ps_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Uri> uris = new ArrayList<Uri>();
                for (ImageMediaItem item : PhotoSelectorManager.getInstance().getSelected()) {
                    uris.add(Uri.fromFile(new File(item.getData())));
                }
                onPhotosSelected(uris);
            }
        });
    }

    @Override
    protected void onPhotoClicked(ImageMediaItem item, View view) {
        if (item.getData() == null || PhotoSelectorManager.getInstance().getSelected().size() >= maxPhotoCount) {
            return;
        }
        PhotoSelectorManager.getInstance().add(item);
        Drawable thumb = ((ImageView) view).getDrawable();
        // The strip keeps its own copy: the grid frees a cell's thumbnail when the cell is reused.
        selectedPhotosView.addPhoto(thumb instanceof BitmapDrawable
                ? ((BitmapDrawable) thumb).getBitmap().copy(Bitmap.Config.ARGB_8888, false) : null);
        updateNumber();
    }

    private void updateNumber() {
        selectedNumberText.setText(String.format(getString(R.string.photoselector_common_photo_selected_number),
                PhotoSelectorManager.getInstance().getSelected().size()));
    }

    public void onPhotosSelected(List<Uri> uris) {
    }
}
