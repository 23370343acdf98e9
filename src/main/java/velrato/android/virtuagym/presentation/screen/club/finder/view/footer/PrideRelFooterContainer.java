/*
 * A footer that slides between its laid-out top and the bottom edge of the screen by animating its
 * top. On first layout it records the screen height and its own top. It sets hiddenTop to the
 * screen height, so the footer first appears off-screen. Each layout reapplies hiddenTop. Each
 * animation stores the final top into hiddenTop, so after a slide-up the footer stays in view
 * across layouts.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.footer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import android.animation.AnimatorListenerAdapter;

public class PrideRelFooterContainer extends LinearLayout {

    public int screenHeight;
    public Integer hiddenTop;
    public int visibleTop;
    public boolean initialized;

    /**
     * Becomes visible when the animation starts. On end it saves the reached top so that onLayout
     * keeps it.
     */
    public final ValueAnimator animateTop(int fromTop, int toTop) {
        ValueAnimator animator = ValueAnimator.ofInt(fromTop, toTop);
        animator.addUpdateListener((animation) -> setTop((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hiddenTop = PrideRelFooterContainer.this.getTop();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    public ValueAnimator getSlideDownAnimator() {
        // For example, with visibleTop 1700 and a screen 1920 high, the top moves from 1700 to
        // 1920 and the footer slides out of view.
        return animateTop(visibleTop, screenHeight);
    }

    public ValueAnimator getSlideUpAnimator() {
        return animateTop(screenHeight, visibleTop);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!initialized) {
            screenHeight = getResources().getDisplayMetrics().heightPixels;
            hiddenTop = screenHeight;
            visibleTop = this.getTop();
            initialized = true;
        }

        // Reapplied before the parent lays out so that relayout doesn't snap the footer back to
        // its laid-out position.
        setTop(hiddenTop);
        super.onLayout(changed, left, top, right, bottom);
    }

    public PrideRelFooterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
