/*
 * Empties the owner's navigation list once an animation ends. Start and repeat events are ignored.
 * The listener keeps only the NavigationCardsView it was built with.
 */
package app.navigation2;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import app.res.ViewIds;

public final class NavigationAnimationListener implements Animation.AnimationListener {
    public NavigationAnimationListener(NavigationCardsView navigationCardsView) {
        this.owner = navigationCardsView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The children are removed only at the end, so they stay in the list for the whole animation.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ((LinearLayout) this.owner.getCachedView(ViewIds.navigation_list)).removeAllViews();
    }

    public final NavigationCardsView owner;
}
