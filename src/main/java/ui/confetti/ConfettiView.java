/*
 * Rains small confetti images down across this layout. scheduleConfetti starts an RxJava interval,
 * and each tick calls shootConfetti, which adds one ImageView just above the top edge and animates
 * it down with a random shape, start position, drift, spin, opacity and duration. A flag remembers
 * that confetti was requested, so detaching stops the timer and reattaching starts it again.
 * Errors from the timer go to ErrorIgnorer, which discards them.
 */
package ui.confetti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import res.DrawableResources;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ConfettiView extends RelativeLayout {
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Set by scheduleConfetti and never cleared in this class, so it survives a detach and lets
     * onAttachedToWindow restart the timer.
     */
    private boolean confettiScheduled;
    /**
     * Drawable ids; shootConfetti picks one uniformly at random for each piece.
     */
    public final int[] images = {DrawableResources.confetti_line, DrawableResources.confetti_circle, DrawableResources.confetti_plus, DrawableResources.confetti_stip};

    public final int[] getImages() {
        return this.images;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (confettiScheduled) {
            scheduleConfetti(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear unsubscribes the interval but leaves the composite usable, so a later
        // scheduleConfetti can add a new timer to it.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    public ConfettiView(Context context, AttributeSet attributeSet) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void scheduleConfetti(Long l) {
        confettiScheduled = true;
        // Drops any running timer first, so repeated calls or a reattach leave one interval
        // instead of doubling the rate.
        subscriptions.clear();
        // Drops a new confetti piece every 60 ms on the main thread.
        subscriptions.add(rx.Observable.interval(60L, TimeUnit.MILLISECONDS).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                ConfettiView.shootConfetti(ConfettiView.this);
            }
        }, ErrorIgnorer.instance));
    }

    public static final void shootConfetti(ConfettiView confettiView) {
        Random random = new Random();
        ImageView imageView = new ImageView(confettiView.getContext());
        Context context = confettiView.getContext();
        int[] images = confettiView.images;
        imageView.setImageDrawable(ContextCompat.getDrawable(context, images[random.nextInt(images.length)]));
        confettiView.addView(imageView);
        // Random.nextInt needs a positive bound, so the view must already be measured to a nonzero
        // width.
        imageView.setTranslationX((float) random.nextInt(confettiView.getMeasuredWidth()));
        imageView.setTranslationY(-100.0f);
        // nextInt(3) yields 0, 1 or 2, giving an alpha of 0.3, 0.4 or 0.5.
        imageView.setAlpha((((float) random.nextInt(3)) / 10.0f) + 0.3f);
        // The drift bound is a tenth of the width: width 400 gives 40, and nextInt(81) - 40 gives
        // -40 to +40 px. The piece falls linearly to the measured height over 1800 to 2299 ms,
        // with 0 to 359 degrees of spin.
        int measuredWidth = confettiView.getMeasuredWidth() / 10;
        // Horizontal drift is chosen in [-measuredWidth, measuredWidth].
        imageView.animate().setDuration((long) (random.nextInt(500) + 1800)).translationY((float) confettiView.getMeasuredHeight()).setInterpolator(new LinearInterpolator()).translationX(imageView.getTranslationX() + (float) (random.nextInt(measuredWidth + 1 + measuredWidth) - measuredWidth)).rotation((float) random.nextInt(360)).setListener(new ConfettiAnimationListener(confettiView, imageView)).start();
    }
}
