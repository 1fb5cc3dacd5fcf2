/*
 * Holds a save-progress dialog. It builds an AlertDialog and inflates a layout with a progress
 * bar, progress text, an ad container and a cancel area. The constructor runs reset and then
 * createDialog. The cancel area starts hidden; tapping it dismisses the dialog and then notifies
 * the DismissListener.
 */
package photoeditor.snapgrid.photocollage.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import photoeditor.snapgrid.photocollage.R;

public class SaveDialog {

  private android.support.v7.app.AlertDialog dialog;
  private View contentView;
  private Context context;
  private ProgressBar progressBar;
  private TextView progressText;
  private FrameLayout nativeAdLayout;
  private FrameLayout cancelLayout;

  private DismissListener listener;

  public SaveDialog(Context context) {
    this.context = context;
    reset();
    createDialog();

  }

  private void createDialog() {
    android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(context);
    contentView = View.inflate(context, R.layout.layout_dialog_save, null);
    progressBar = (ProgressBar) contentView.findViewById(R.id.pb_save);
    progressText = (TextView) contentView.findViewById(R.id.tv_save_progress);
    nativeAdLayout = (FrameLayout) contentView.findViewById(R.id.ly_save_nativead);
    cancelLayout = (FrameLayout) contentView.findViewById(R.id.fl_cancle_save);
    // Hidden from the start; its click handler is attached anyway, so it works as soon as the area
    // is made visible.
    cancelLayout.setVisibility(View.GONE);
    cancelLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismissDialog();
      }
    });
    dialog = mBuilder.create();
  }

  /**
   * Dismisses first and then notifies; each step is skipped on its own when its target is null.
   */
  private void dismissDialog() {
    if (dialog != null) dialog.dismiss();
    if (listener != null) listener.onDismiss();
  }

  private void reset() {

  }

  /**
   * Called after the cancel area has dismissed the dialog.
   */
  public interface DismissListener {
    public void onDismiss();
  }
}
