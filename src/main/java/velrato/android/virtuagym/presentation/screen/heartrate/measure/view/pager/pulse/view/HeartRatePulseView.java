/*
 * Shows a heartbeat-like pulse: ten stacked child views each draw the same filled circle, and
 * while running, a Handler tick every mIntervalMs starts the pulse animation on the first child
 * not flagged as animating. setHeartRate changes the tick spacing, and setZone changes the shared
 * paint color. onMeasure supplies the circle's center and radius. Attaching to and detaching from
 * a window removes the tick and then re-posts it, so at most one tick is pending.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import velrato.android.virtuagym.pro.pft.R;

import app.heartrate.data.HeartRateZone;
import app.heartrate.pulse.PulseAnimationListener;

import java.util.ArrayList;

public class HeartRatePulseView extends RelativeLayout {

    public ArrayList<PulseView> mPulseViews = new ArrayList<>();

    public Paint mPaint;
    public float mCenterX;
    public float mCenterY;
    public float mRadius;

    public boolean mRunning = false;
    public int mIntervalMs = 1000;

    public Handler mHandler;
    public Runnable mPulseRunnable;

    public HeartRatePulseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In edit mode no paint or children are created, so the view stays empty.
        if (!isInEditMode()) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.GRAY);

            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            Context viewContext = getContext();
            // Ten children let pulses overlap: each animation lasts 2000 ms, so at 120 bpm (500 ms
            // ticks) about four run at once. If all ten are flagged as animating, a tick starts
            // none.
            for (int i = 0; i < 10; i++) {
                PulseView pulseView = new PulseView(viewContext);
                mPulseViews.add(pulseView);
                addView(pulseView, layoutParams);
            }
        }
    }

    public void startPulse() {
        if (!mRunning) {
            // The no-argument Handler binds to the calling thread's Looper, so startPulse must run
            // on a thread that has one, normally the UI thread.
            mHandler = new Handler();
            mPulseRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mRunning) {
                        for (PulseView pulseView : mPulseViews) {
                            if (!pulseView.mAnimating) {
                                pulseView.startAnimation(pulseView.mAnimation);
                                break;
                            }
                        }

                        // Reads mIntervalMs on every tick, so a setHeartRate call changes the
                        // spacing from the next post on.
                        mHandler.postDelayed(this, mIntervalMs);
                    }
                }
            };
            mHandler.postDelayed(mPulseRunnable, mIntervalMs);
            // Set after posting; the flag stops a second call from creating another Handler and
            // runnable.
            mRunning = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before re-posting keeps only one pending tick for this runnable.
        if (mRunning && mHandler != null) {
            mHandler.removeCallbacks(mPulseRunnable);
            mHandler.postDelayed(mPulseRunnable, mIntervalMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // mHandler is null until startPulse runs.
        if (mHandler != null) {
            mHandler.removeCallbacks(mPulseRunnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        w -= getPaddingLeft() + getPaddingRight();
        h -= getPaddingTop() + getPaddingBottom();

        // Example: a 300 × 200 measured size with no padding gives a center of (150, 100) and a
        // radius of 100.
        mCenterX = (float) w * 0.5f;
        mCenterY = (float) h * 0.5f;
        mRadius = Math.min(w, h) * 0.5f;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setHeartRate(int heartrate) {
        // Convert from bpm to time.
        mIntervalMs = Math.round(1000f / (heartrate / 60f));
    }

    public void setZone(@Nullable HeartRateZone zone) {
        // All children share mPaint, so the new color shows on every circle at its next draw;
        // nothing is invalidated here.
        int color = (zone != null) ? zone.getColor() : Color.GRAY;
        mPaint.setColor(color);
    }

    public class PulseView extends View {

        /**
         * This class only reads it, in the tick that picks a child to animate.
         */
        public boolean mAnimating = false;
        public Animation mAnimation;

        public PulseView(Context context) {
            super(context);

            // Starts invisible. The 2000 ms duration overrides whatever the pulse resource sets,
            // and the listener receives this view.
            setVisibility(INVISIBLE);
            mAnimation = AnimationUtils.loadAnimation(context, R.anim.pulse);
            mAnimation.setDuration(2000);
            mAnimation.setAnimationListener(new PulseAnimationListener(this));
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Uses the parent's center, radius and paint, so every child draws the identical
            // circle.
            canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
        }
    }
}
