package org.photoeditor.libadphotoselect.photoselect;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.adapter.PhotoGridAdapter;
import org.win.lib.service.ImageMediaItem;
import org.win.lib.service.PhotoGroupResult;
import org.win.lib.service.PhotoLoadCallback;
import org.win.lib.service.PhotoLoader;
import org.win.lib.service.PhotoLoaderConfig;

import photoeditor.snapgrid.photocollage.R;

/**
 * A grid of the device's photos, one album at a time (chosen in the spinner), with an optional
 * ad tile in front.
 */
public abstract class PhotoSelectorActivityBase extends FragmentActivityTemplate {
    protected GridView photoGrid;
    protected PhotoGridAdapter gridAdapter;
    private List<List<ImageMediaItem>> groups = new ArrayList<List<ImageMediaItem>>();
    private ImageMediaItemAd adItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoselect_activity);
        photoGrid = (GridView) findViewById(R.id.ps_grid);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageMediaItem item = gridAdapter.getItem(position);
                if (item instanceof ImageMediaItemAd) {
                    onAdClicked(((ImageMediaItemAd) item).getAd());
                } else {
                    onPhotoClicked(item, view);
                }
            }
        });
        findViewById(R.id.ps_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adItem = loadAd();
        PhotoLoader.init(this, new PhotoLoaderConfig());
        PhotoLoader.getInstance().setCallback(new PhotoLoadCallback() {
            @Override
            public void onLoaded(PhotoGroupResult result) {
                PhotoLoader.release();
                if (result != null) {
                    groups = result.getGroups();
                }
                showAlbums();
            }
        });
        PhotoLoader.getInstance().load();
    }

    private void showAlbums() {
        List<String> names = new ArrayList<String>();
        for (List<ImageMediaItem> group : groups) {
            names.add(group.get(0).getBuketDisplayName());
        }
        Spinner albums = (Spinner) findViewById(R.id.ps_albums);
        albums.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names));
        albums.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showAlbum(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        showAlbum(0);
    }

    private void showAlbum(int index) {
        List<ImageMediaItem> items = new ArrayList<ImageMediaItem>();
        if (adItem != null) items.add(adItem);
        if (index < groups.size()) items.addAll(groups.get(index));
        if (gridAdapter != null) gridAdapter.release();
        gridAdapter = new PhotoGridAdapter(this, items);
        photoGrid.setAdapter(gridAdapter);
    }

    protected abstract void onPhotoClicked(ImageMediaItem item, View view);

    /**
     * The ad tile shown in front of the photos, or null for none.
     */
    public ImageMediaItemAd loadAd() {
        return null;
    }

    protected void onAdClicked(Object ad) {
    }

    @Override
    protected void onDestroy() {
        if (gridAdapter != null) gridAdapter.release();
        super.onDestroy();
    }
}
