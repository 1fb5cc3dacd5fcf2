/*
 * Rating prompt overlay made of a dimmed backdrop and a panel that slides up, with five stars and
 * an action text. Tapping star N resets the stars above N, then flashes and pops stars 1 to N one
 * after another through a Handler; five stars makes the action text offer rating, fewer makes it
 * offer feedback. Closing, rating and sending feedback each slide the panel away, record counters
 * through RatePrefs and PrefsStore and call onClosed, which subclasses can override. A tap on the
 * backdrop only hides the overlay. Callers use show to animate it in.
 */
package com.mirino.librate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.win.lib.util.ScreenUtil;

public class RateView extends FrameLayout implements View.OnClickListener {
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private TextView rateText;
    /**
     * Set by showTextStars-style choice in showStars: true for five stars, and it decides whether
     * the action text rates or sends feedback.
     */
    private boolean rateNow;
    /**
     * Runs the delayed star pops; showStars clears its queue on each tap so pops from a previous
     * tap cannot land after the new ones.
     */
    private Handler handler = new Handler();

    private View contentView, blackAlphaView;
    private Context context;

    /**
     * Each runnable pops one star with a 248 ms scale animation, and separate instances let
     * showStars post them at staggered delays.
     */
    private Runnable animateStar1 = new Runnable() {
        @Override
        public void run() {
            animateStar(star1, 248);
        }
    };

    private Runnable animateStar2 = new Runnable() {
        @Override
        public void run() {
            animateStar(star2, 248);
        }
    };

    private Runnable animateStar3 = new Runnable() {
        @Override
        public void run() {
            animateStar(star3, 248);
        }
    };

    private Runnable animateStar4 = new Runnable() {
        @Override
        public void run() {
            animateStar(star4, 248);
        }
    };

    private Runnable animateStar5 = new Runnable() {
        @Override
        public void run() {
            animateStar(star5, 248);
        }
    };
    public RateView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public RateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view and sends every tappable child to onClick; each
     * constructor calls it.
     */
    public void initViews() {
        context = getContext();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_view, this, true);

        contentView = findViewById(R.id.rate_content_view);
        blackAlphaView = findViewById(R.id.black_alpha_view);
        blackAlphaView.setOnClickListener(this);
        findViewById(R.id.iv_rate_close).setOnClickListener(this);

        star1 = (ImageView) findViewById(R.id.iv_star_1);
        star1.setOnClickListener(this);
        star2 = (ImageView) findViewById(R.id.iv_star_2);
        star2.setOnClickListener(this);
        star3 = (ImageView) findViewById(R.id.iv_star_3);
        star3.setOnClickListener(this);
        star4 = (ImageView) findViewById(R.id.iv_star_4);
        star4.setOnClickListener(this);
        star5 = (ImageView) findViewById(R.id.iv_star_5);
        star5.setOnClickListener(this);

        rateText = (TextView) findViewById(R.id.txt_rate);
        rateText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The counters are written right away and onClosed runs at once, while the view becomes
        // GONE only when the slide-out ends.
        if (v.getId() == R.id.iv_rate_close) {
            hide(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    RateView.this.setVisibility(GONE);
                }
            });
            RatePrefs.incrementCloseCount(context);
            int choiceCount = RatePrefs.getEnterCount(context);
            // A stored enter count above 0 is copied into the feedback count, so 3 saves "3"; a
            // count of 0 or an unreadable value saves nothing.
            if (choiceCount > 0) {
                RatePrefs.saveFeedbackCount(context, choiceCount);
            }
            onClosed();
        } else if (v.getId() == R.id.iv_star_1) {
            // Only the stars above the tapped one are reset to unchecked; the tapped star and
            // those below it get the checked image from animateStar after their delays.
            star2.setImageResource(R.drawable.rate_dialog_star_unchecked);
            star3.setImageResource(R.drawable.rate_dialog_star_unchecked);
            star4.setImageResource(R.drawable.rate_dialog_star_unchecked);
            star5.setImageResource(R.drawable.rate_dialog_star_unchecked);
            showStars(1);
        } else if (v.getId() == R.id.iv_star_2) {
            star3.setImageResource(R.drawable.rate_dialog_star_unchecked);
            star4.setImageResource(R.drawable.rate_dialog_star_unchecked);
            star5.setImageResource(R.drawable.rate_dialog_star_unchecked);
            showStars(2);
        } else if (v.getId() == R.id.iv_star_3) {
            star4.setImageResource(R.drawable.rate_dialog_star_unchecked);
            star5.setImageResource(R.drawable.rate_dialog_star_unchecked);
            showStars(3);
        } else if (v.getId() == R.id.iv_star_4) {
            star5.setImageResource(R.drawable.rate_dialog_star_unchecked);
            showStars(4);
        } else if (v.getId() == R.id.iv_star_5) {
            showStars(5);
        } else if (v.getId() == R.id.txt_rate) {
            // rateNow comes from the last showStars call; before any star tap it is false, so a
            // tap here sends feedback.
            if (rateNow) {
                rateApp();
            } else {
                sendFeedback();
            }
        } else if (v.getId() == R.id.black_alpha_view) {
            hide(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    RateView.this.setVisibility(GONE);
                }
            });
        }
    }

    /**
     * Builds the rating dialog only after the slide-out ends. The context is cast to Activity; if
     * that cast or the dialog throws, the error is logged, yet the rated flag is still written and
     * onClosed still runs because both sit in finally.
     */
    private void rateApp() {
        hide(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                RateView.this.setVisibility(GONE);
                try {
                    RateDialog rateDialog = new RateDialog(
                            (Activity) RateView.this.context);
                    String txt1 = RateView.this.context.getString(R.string.rate_msg);
                    String txt2 = RateView.this.context.getString(R.string.rate_ok);
                    String txt3 = RateView.this.context.getString(R.string.rate_dismiss);
                    String title = RateView.this.context.getString(R.string.rate_title);
                    rateDialog.setMessage(txt1);
                    rateDialog.setPositiveText(txt2);
                    rateDialog.setNegativeText(txt3);
                    rateDialog.setTitle(title);
                    rateDialog.show();
                } catch (Exception ex) {
                    ThrowableExtension.printStackTrace(ex);
                } finally {
                    PrefsStore.putValue(RateView.this.context, "slideshow_rate", "slideshow_rate_rate", "true");
                    RateView.this.onClosed();
                }
            }
        });
    }

    /**
     * Like the close button, it copies the enter count and bumps the close count, but only after
     * the slide-out ends; it also writes the feedback flag. The finally block runs these even if
     * the mail step throws.
     */
    private void sendFeedback() {
        hide(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                RateView.this.setVisibility(GONE);
                try {
                    FeedbackMailer feedbackMailer = new FeedbackMailer(
                            (Activity) RateView.this.context);
                    feedbackMailer.setAppName(RateView.this.context.getString(R.string.app_name));
                    feedbackMailer.send();
                } catch (Exception ex) {
                    ThrowableExtension.printStackTrace(ex);
                } finally {
                    PrefsStore.putValue(RateView.this.context, "slideshow_rate", "slideshow_rate_feedback", "true");
                    int choiceCount = RatePrefs.getEnterCount(RateView.this.context);
                    if (choiceCount > 0) {
                        RatePrefs.saveFeedbackCount(RateView.this.context, choiceCount);
                    }
                    RatePrefs.incrementCloseCount(RateView.this.context);
                    RateView.this.onClosed();
                }
            }
        });
    }

    /**
     * For starNum 3, all three stars fade over 186 ms, with star 1 going out and back in while
     * stars 2 and 3 drop to 0, then pops land at 186, 248 and 310 ms, 62 ms apart, each restoring
     * full alpha and the checked image. Any value other than 1 to 4 takes the five-star branch.
     */
    private void showStars(int starNum) {
        rateText.setVisibility(VISIBLE);
        if (starNum >= 5) {
            rateText.setText(R.string.txt_rate_now);
            rateNow = true;
        } else {
            rateText.setText(R.string.txt_feedback);
            rateNow = false;
        }

        // Drop stars still pending from an earlier tap, and make every star visible again.
        handler.removeCallbacksAndMessages(null);
        for (ImageView star : new ImageView[]{star1, star2, star3, star4, star5}) {
            star.setAlpha(1f);
        }

        if (starNum == 1) {
            flashStars(186, star1);
            handler.postDelayed(animateStar1, 186);
        } else if (starNum == 2) {
            flashStars(186, star1, star2);
            handler.postDelayed(animateStar1, 186);
            handler.postDelayed(animateStar2, 248);
        } else if (starNum == 3) {
            flashStars(186, star1, star2, star3);
            handler.postDelayed(animateStar1, 186);
            handler.postDelayed(animateStar2, 248);
            handler.postDelayed(animateStar3, 310);
        } else if (starNum == 4) {
            flashStars(186, star1, star2, star3, star4);
            handler.postDelayed(animateStar1, 186);
            handler.postDelayed(animateStar2, 248);
            handler.postDelayed(animateStar3, 310);
            handler.postDelayed(animateStar4, 372);
        } else {
            flashStars(186, star1, star2, star3, star4, star5);
            handler.postDelayed(animateStar1, 186);
            handler.postDelayed(animateStar2, 248);
            handler.postDelayed(animateStar3, 310);
            handler.postDelayed(animateStar4, 372);
            handler.postDelayed(animateStar5, 434);
        }
    }

    /**
     * Fades the backdrop from 0 to 1 and slides the panel up from 370 dp below its resting place,
     * both over 300 ms.
     */
    public void show() {
        setVisibility(VISIBLE);
        ObjectAnimator blackAnimator = ObjectAnimator.ofFloat(blackAlphaView, "alpha", 0f, 1f);
        blackAnimator.setDuration(300).start();
        ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(contentView, "translationY", ScreenUtil.dip2px(this.getContext(), 370f), 0f);
        contentAnimator.setDuration(300).start();
    }

    /**
     * Reverses show, but leaves visibility unchanged itself; the listener is attached only to the
     * panel animation, so its end callback fires when the slide finishes.
     */
    public void hide(AnimatorListenerAdapter listener) {
        ObjectAnimator blackAnimator = ObjectAnimator.ofFloat(blackAlphaView, "alpha", 1f, 0f);
        blackAnimator.setDuration(300).start();
        ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0f, ScreenUtil.dip2px(this.getContext(), 370f));
        if (listener != null) {
            contentAnimator.addListener(listener);
        }
        contentAnimator.setDuration(300).start();
    }

    /**
     * Scales 0.9 to 1.2 to 1.0 over the given duration and swaps in the checked image at full
     * alpha straight away, undoing any fade left by flashStars.
     */
    private void animateStar(ImageView star, long duration) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(star, "scaleX", 0.9f, 1.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(star, "scaleY", 0.9f, 1.2f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(duration);
        animatorSet.start();
        star.setImageResource(R.drawable.rate_dialog_star_checked);
        star.setAlpha(1f);
    }

    /**
     * Star 1 fades out and back in, while the others fade to 0 and stay transparent until
     * animateStar restores their alpha. Null or empty input does nothing.
     */
    private void flashStars(long duration, ImageView... views) {
        if (null == views || views.length == 0) return;
        for (ImageView view : views) {
            if (view == star1) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f);
                animator.setDuration(duration).start();
            } else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
                animator.setDuration(duration).start();
            }
        }
    }

    /**
     * Hook called after closing, rating or sending feedback; a tap on the backdrop does not call
     * it.
     */
    public void onClosed() {

    }
}
