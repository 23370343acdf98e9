package velrato.android.virtuagym.presentation.screen.club.finder.view.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The club finder's header (its title and the services searched for) above the map and list.
 */
public class PrideRelHeaderContainer extends LinearLayout {

    public PrideRelHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Brings the header back into its place, fully shown, as the list moves up. */
    public ValueAnimator getListStateAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(getTranslationY(), 0f);
        animator.addUpdateListener(animation -> {
            setTranslationY((Float) animation.getAnimatedValue());
            setAlpha(1f - Math.abs(getTranslationY()) / Math.max(1, getHeight()));
        });
        return animator;
    }
}
