/*
 * Holds a floating action button and moves it vertically by animating the container's top edge; it
 * can also scale the button in from nothing. On first layout it records the starting top as
 * originalTop and restTop. On every layout it reapplies restTop, so an animated position survives
 * relayout. Each position animator writes its final top back into restTop. The animators are
 * returned unstarted, and callers start them.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.fab;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.github.clans.fab.FloatingActionButton;

import android.animation.AnimatorListenerAdapter;
import velrato.android.virtuagym.pro.pft.R;

public class PrideRelFabContainer extends FrameLayout {

    public int hiddenTop;
    public boolean initialized;
    public int originalTop;
    public Integer restTop;

    public FloatingActionButton fab;

    /**
     * Animates from the current top to the target. On end it saves the reached top as restTop,
     * which the next onLayout restores.
     */
    public final ValueAnimator animateTopTo(int to) {
        ValueAnimator animator = ValueAnimator.ofInt(this.getTop(), to);
        animator.addUpdateListener((animation) -> setTop((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                restTop = getTop();
            }
        });
        return animator;
    }

    public ValueAnimator animateHideBy(int hideBy) {
        // For example, originalTop 400 and hideBy 120 give hiddenTop 280, so the container moves
        // 120 pixels up from where it started.
        hiddenTop = originalTop - hideBy;
        return animateTopTo(hiddenTop);
    }

    public ValueAnimator getScaleUpAnimator() {
        // Scales the button from 0 to 1 on both axes. It is made visible when the animation
        // starts, so it can stay hidden until then.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            Float nextFloat = (Float) animation.getAnimatedValue();
            fab.setScaleX(nextFloat);
            fab.setScaleY(nextFloat);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                fab.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    public ValueAnimator getToOriginal() {
        return animateTopTo(originalTop);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!initialized) {
            int fabHeight = getResources().getDimensionPixelSize(R.dimen.club_calvoria_club_item_height);
            fab = findViewById(R.id.fab);
            restTop = this.getTop();
            // The starting hiddenTop is derived from a dimension resource; animateHideBy replaces
            // it with its own offset.
            hiddenTop = this.getTop() - fabHeight;
            originalTop = this.getTop();
            initialized = true;
        }

        // The top is set before the parent lays out, so the position is kept across layout passes.
        setTop(restTop);
        super.onLayout(changed, left, top, right, bottom);
    }

    public PrideRelFabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
