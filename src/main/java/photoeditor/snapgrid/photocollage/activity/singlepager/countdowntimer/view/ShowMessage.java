/*
 * A frame that shows a shadowed text message, keeps it opaque for a show period and then fades it
 * out, driven by a countdown timer that ticks every 100 ms. Callers set the colour and size first,
 * then call show2 to build the text view and timer, then call startFade to make the frame visible
 * and run the timer. The tick counter and the current text view are shared between the fade steps
 * and hideMessage, which drops both once the countdown ends.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.countdowntimer.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ShowMessage extends FrameLayout {
	private int fontColor;
	private int backgroundColor;
	private boolean showing;
	private TextView textView;
	private FadeTimer timer;
	private int fadeDuration;
	private float textSize;

	class FadeTimer extends CountDownTimer {

		public FadeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick is 100 ms, so tickCount counts tenths of a second since startFade.
			tickCount++;
			// Fade out once the display duration has elapsed
			if (tickCount >= showDuration / 100) {

				// With the 1000/1000 defaults, fading starts at tick 10 with alpha 255, and tick
				// 15 gives 255 - 5*255/10 = 128. Math.max keeps the divisor at least 1 when the
				// fade is shorter than 100 ms.
				int alpha = 255
						- ((tickCount - showDuration / 100) * 255 / Math.max(1, fadeDuration / 100));
				setMyAlpha(alpha);
			}
		}

		@Override
		public void onFinish() {
			hideMessage();
		}
	}

	private int tickCount = 0;
	private int showDuration;
	private Context context;

	public ShowMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initDefaults();
	}

	public ShowMessage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initDefaults();
	}

	public ShowMessage(Context context) {
		super(context);
		this.context = context;
		initDefaults();
	}

	private void initDefaults() {
		this.timer = null;
		this.tickCount = 0;
		this.fontColor = Color.WHITE;
		this.backgroundColor = Color.WHITE;
		this.showDuration = 1000;
		this.fadeDuration = 1000;
		this.showing = false;
		this.textSize = 16;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setFontColor(int textColor) {
		this.fontColor = textColor;
	}

	@Override
	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

	@Override
	public void setBackgroundResource(int resid) {
		if (textView != null)
			textView.setBackgroundResource(resid);
	}

	public void show2(CharSequence str, int duration, int isFade) {
		// isFade is the fade length in milliseconds, and the timer built below runs for the show
		// time plus the fade time.
		this.showDuration = duration;
		this.fadeDuration = isFade;
		if (showing) {
			this.removeAllViews();
			this.textView = null;
			timer.cancel();
			timer = null;
		}
		textView = new TextView(context);
		textView.setText(str);
		textView.setTextColor(this.fontColor);
		textView.setShadowLayer(10f, 5f, 5f, Color.parseColor("#88000000"));
		textView.setTextSize(this.textSize);
		textView.setBackgroundColor(0);
		this.addView(textView);
		// The timer is only created here, so startFade must follow to show the message and run it.
		timer = new FadeTimer(showDuration + fadeDuration, 100);

	}

	private void setMyAlpha(int alpha) {
		textView.getBackground().setAlpha(alpha);

		int r = (this.fontColor >> 16) & 0x000000FF;
		int g = (this.fontColor >> 8) & 0x000000FF;
		int b = this.fontColor & 0x000000FF;

		textView.setTextColor(Color.argb(alpha, r, g, b));
	}

	private void hideMessage() {
		setVisibility(View.INVISIBLE);

		this.showing = false;
		this.removeAllViews();
		this.textView = null;
		// With the timer nulled, the next startFade stops at its null check until show2 builds a
		// new timer.
		timer = null;

	}

	public void startFade() {
		if (timer == null) {
			Toast.makeText(context, "MessageShow:NOT INIT TIMER",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (showing) {
			timer.cancel();
		}
		tickCount = 0;
		this.setVisibility(View.VISIBLE);
		showing = true;

		timer.start();
	}
}
