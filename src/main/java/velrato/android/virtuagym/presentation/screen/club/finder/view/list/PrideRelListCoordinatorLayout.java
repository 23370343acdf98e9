/*
 * Coordinator layout that slides the whole club list over the screen by moving its own top edge.
 * On its first layout it records the display height, sets savedTop to that height so the list
 * starts below the visible area, and installs PrideRelListLayoutBehaviour on the app bar child.
 * animateTopTo builds animators that move the top edge and store the end position in savedTop,
 * which every later layout pass reapplies.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import velrato.android.virtuagym.pro.pft.R;

import android.animation.AnimatorListenerAdapter;

public class PrideRelListCoordinatorLayout extends CoordinatorLayout {

    public Integer savedTop;
    public boolean initialized;
    public int screenHeight;

    public PrideRelListCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final ValueAnimator animateTopTo(int to) {
        ValueAnimator animator = ValueAnimator.ofInt(getTop(), to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTop((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Recording the final top here lets onLayout restore it; without it the next
                // layout pass would snap the list back.
                savedTop = getTop();
            }
        });
        return animator;
    }

    public ValueAnimator getToBottomAnimator() {
        // On a 1920-pixel display this animates the top from its current value to 1920, pushing
        // the list fully below the screen.
        return animateTopTo(screenHeight);
    }

    public ValueAnimator getToTopAnimator() {
        return animateTopTo(0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!initialized) {
            screenHeight = getResources().getDisplayMetrics().heightPixels;
            savedTop = screenHeight;

            // set custom behavior
            View appBarLayout = findViewById(R.id.appbar);
            LayoutParams params = (LayoutParams) appBarLayout.getLayoutParams();
            params.setBehavior(new PrideRelListLayoutBehaviour());
            appBarLayout.setLayoutParams(params);

            initialized = true;
        }
        // Reapplying savedTop keeps the animated or dragged position when the parent lays this
        // view out again.
        setTop(savedTop);

        super.onLayout(changed, l, t, r, b);
    }
}
