/*
 * Home panel with three entries: collage, free and single. Both constructors inflate the layout,
 * look up the entries and their hint labels, and route every entry click to this view. onClick
 * forwards each tap to the HomeAreaListener that the host sets through setOnHomeAreaClick. The two
 * setters for the "new" hints fill in a label and make it visible. The rate helper is stored
 * through a chainable setter.
 */
package photoeditor.snapgrid.photocollage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirino.librate.FeedbackMailer;

import photoeditor.snapgrid.photocollage.R;

public class HomeMainArea extends LinearLayout implements View.OnClickListener {

  private View collageLayout;
  private View freeLayout;
  private View singleLayout;

  private TextView collageNewHint;
  private TextView freeNewHint;
  /**
   * Optional; taps do nothing until a listener is set, because each branch of onClick checks for
   * null.
   */
  private HomeAreaListener listener;
  private FeedbackMailer rateHelper;

  public interface HomeAreaListener {
    public void onCollageClick();

    public void onFreeClick();

    public void onSingleClick();
  }

  public HomeMainArea(Context context) {
    super(context);
    initViews();
  }

  public HomeMainArea(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  /**
   * Returns this so that the host can chain it with other setup calls.
   */
  public HomeMainArea setRateHelper(FeedbackMailer rateHelper) {
    this.rateHelper = rateHelper;
    return this;
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_home_main_area, this, true);
    collageLayout = findViewById(R.id.ly_collage);
    freeLayout = findViewById(R.id.ly_free);
    singleLayout = findViewById(R.id.ly_Single);

    collageNewHint = (TextView) findViewById(R.id.collage_new_hint);
    freeNewHint = (TextView) findViewById(R.id.free_new_hint);
    // Must come after the lookups above, since setListeners dereferences the three entry views.
    setListeners();
  }

  private void setListeners() {
    collageLayout.setOnClickListener(this);
    freeLayout.setOnClickListener(this);
    singleLayout.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    // Dispatches on view id. In the collage and single branches the break inside the if has the
    // same effect as the one after it, so each tap reaches exactly one listener method.
    switch (v.getId()) {
      case R.id.ly_collage:
        if (listener != null) {
          listener.onCollageClick();
          break;
        }
        break;
      case R.id.ly_free:
        if (listener != null) {
          listener.onFreeClick();
        }
        break;
      case R.id.ly_Single:
        if (listener != null) {
          listener.onSingleClick();
          break;
        }
    }
  }

  /**
   * Sets the text and shows the label; nothing in this class hides it again.
   */
  public void setCollageNewHint(String text) {
    collageNewHint.setText(text);
    collageNewHint.setVisibility(VISIBLE);
  }

  public void setFreeNewHint(String text) {
    freeNewHint.setText(text);
    freeNewHint.setVisibility(VISIBLE);
  }

  public void setOnHomeAreaClick(HomeAreaListener listener) {
    this.listener = listener;
  }
}
