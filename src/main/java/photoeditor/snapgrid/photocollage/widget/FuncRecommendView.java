/*
 * Home-screen strip of background resources. On construction it inflates its layout, loads the
 * background list and hands it to FreeResAdapter as an array. A tap stores the chosen background's
 * name in AppPrefs and opens photo selection in free collage mode, with a limit of 9 photos. It
 * then builds the tracking properties for the tap.
 */
package photoeditor.snapgrid.photocollage.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.win.lib.resource.widget.WBHorizontalListView;

import com.mirino.libfreecollage.Application.AppPrefs;
import com.mirino.libfreecollage.background.BackgroundItem;
import com.mirino.libfreecollage.background.BackgroundLoader;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.common.MyPhotoSelectActivity;
import photoeditor.snapgrid.photocollage.widget.adapter.FreeResAdapter;

public class FuncRecommendView extends RelativeLayout implements AdapterView.OnItemClickListener {

  private WBHorizontalListView listView;
  FreeResAdapter adapter;
  /**
   * Kept after setup so that a click position maps back to its item; the adapter array holds the
   * same items in the same order.
   */
  List<BackgroundItem> items;

  public FuncRecommendView(Context context) {
    super(context);
    initView();
  }

  public FuncRecommendView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {

    LayoutInflater.from(getContext()).inflate(R.layout.view_func_recommend, this, true);
    listView = (WBHorizontalListView) findViewById(R.id.home_hot_horizontal_listview);
    setupList();
  }

  private void setupList() {
    // Loaded once, at construction; the list is copied element by element because the adapter
    // takes an array.
    items = new BackgroundLoader(getContext(), 32).getBgList();
    BackgroundItem[] arr = new BackgroundItem[items.size()];
    for (int i = 0; i < items.size(); i++) {
      arr[i] = items.get(i);
    }
    adapter = new FreeResAdapter(getContext(), arr);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent();
    intent.setClass(getContext(), MyPhotoSelectActivity.class);
    intent.putExtra("maxPhotoCount", 9);
    // The chosen background travels through AppPrefs rather than the intent, and it is written
    // before the activity starts.
    AppPrefs.setBackground(items.get(position).getName());
    intent.putExtra("collage_style", "Free");
    getContext().startActivity(intent);

    trackHomeButton("FreeBgRes");
    trackFreeBgRes(String.valueOf(position));
  }

  /**
   * Builds a one-entry property map keyed "HomeButton" with the given event name.
   */
  void trackHomeButton(String event) {
    Map<String, String> properties = new HashMap<>();
    properties.put("HomeButton", event);
  }

  /**
   * The clicked position, as a decimal string, is the value under the "FreeBgRes" key.
   */
  void trackFreeBgRes(String id) {
    Map<String, String> properties = new HashMap<>();
    properties.put("FreeBgRes", id);
  }
}
