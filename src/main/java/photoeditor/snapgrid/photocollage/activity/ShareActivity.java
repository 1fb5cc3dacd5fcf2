/*
 * Shows the result of a save. It takes the saved image's URI from the "uri" extra, places a
 * ShareToView for it in the share container, and wires the save, back and home buttons. With no
 * usable URI it shows a save-failure toast and builds no views. Back and both navigation buttons
 * go through navigateBack, which asks for confirmation only when no URI is held. Each opening with
 * a URI also increments the rating counter.
 */
package photoeditor.snapgrid.photocollage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.mirino.librate.RatePrefs;

import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.helper.ShareHelper;

import photoeditor.snapgrid.photocollage.CollageUtils;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.widget.share.ShareToView;

 public class ShareActivity extends FragmentActivityTemplate implements View.OnClickListener {

	private Uri shareUri;
	/**
	 * True once a non-empty "uri" extra has been parsed. It switches navigateBack between leaving
	 * at once and asking first, and it enables the save message.
	 */
	private boolean hasUri = false;
	private FrameLayout shareContainer;
	private View saveButton;
	private View backButton;
	private View homeButton;
	private String savePath;
	private TextView saveLabel;
	/**
	 * Kept so that handleBack can dismiss an open confirmation instead of stacking another one.
	 */
	private AlertDialog backDialog;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		Intent i = getIntent();
		String uriStr = i.getStringExtra("uri");
		if (shareUri != null || (uriStr != null && !uriStr.equals(""))){
			shareUri = Uri.parse(uriStr);
			if (shareUri != null){
				hasUri = true;
			}
		}
		// Returning here skips initViews, the share helper and the rating count whenever the extra
		// is missing or empty.
		if (shareUri == null){
			Toast.makeText(this, getResources().getString(R.string.photoSaveFail), Toast.LENGTH_SHORT).show();
			return;
		}
		initViews();
		// ShareHelper failures are printed and ignored, so the share screen still works without
		// it.
		try {
			shareHelper = new ShareHelper(this);
			shareHelper.start();
		} catch (Exception e){
			ThrowableExtension.printStackTrace(e);
		}
		RatePrefs.incrementRateCount(this.getApplicationContext());
	}

	private ShareHelper shareHelper;
	private void initViews(){
		shareContainer = (FrameLayout)findViewById(R.id.ly_share);
		saveButton = findViewById(R.id.share_save);
		backButton = findViewById(R.id.share_back);
		homeButton = findViewById(R.id.share_home);
	    saveLabel = ((TextView)findViewById(R.id.txt_save));
	    // The save button starts unselected and shows the plain save label.
	    saveButton.setSelected(false);
		saveLabel.setText(getResources().getString(R.string.save));
		initShareView();
		bindClickListeners();
	}

	private void initShareView(){
		ShareToView shareToView = new ShareToView(this);
		shareToView.setActivity(this);
		shareToView.setShareUri(shareUri);
		shareContainer.addView(shareToView);
	}

	private void bindClickListeners(){
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id){
			case R.id.share_back:
				navigateBack(true);
				break;
			case R.id.share_home:
				navigateBack(false);
				break;
			case R.id.share_save:
				if (hasUri) {
                    // The message is the save_path string with the URI's path appended directly,
                    // with no separator added.
                    savePath =  getResources().getString(R.string.save_path)+shareUri.getPath();
					CollageUtils.showMessage(v, savePath, Toast.LENGTH_SHORT);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * finishOnly true leaves just this screen; false returns to HomeActivity.
	 */
	private void navigateBack(final boolean finishOnly) {
		if (!hasUri) {
			AlertDialog.Builder builder = (new AlertDialog.Builder(this));
			if (finishOnly) {
				builder.setMessage(getResources().getString(R.string.com_back_message));
			} else {
				builder.setMessage(getResources().getString(R.string.back_home_message));
			}
			builder.setPositiveButton(R.string.com_back_yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if (finishOnly) {
						ShareActivity.this.finish();
					} else {
						// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
						// HomeActivity in the task. Unlike the branch below, this one sends no
						// "isShowStart" extra, so HomeActivity reads it as true.
						Intent intent = new Intent().setClass(ShareActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
				}
			});
			builder.setNegativeButton(R.string.com_back_canel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			backDialog = builder.create();
			backDialog.show();
		} else {
			if (finishOnly) {
				finish();
			} else {
				Intent i = (new Intent()).setClass(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Tells HomeActivity to set showStartPage to false.
				i.putExtra("isShowStart", false);
				startActivity(i);
			}
		}
	}

	public void handleBack() {
		// A Back press while the confirmation is open only closes that dialog.
		if (backDialog != null && backDialog.isShowing()) {
			backDialog.dismiss();
			return;
		}

		navigateBack(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key is always consumed and handled the same way as the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			
			return true;
		}
	
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
