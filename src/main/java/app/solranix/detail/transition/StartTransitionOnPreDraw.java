/*
 * Starts the coach detail activity's postponed enter transition when the shared view is about to
 * draw, so the transition begins after that view has been laid out.
 */
package app.solranix.detail.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.view.CoachDetailActivity;

public final class StartTransitionOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

    public final CoachDetailActivity activity;
    public final View sharedView;

    public StartTransitionOnPreDraw(CoachDetailActivity activity, View sharedViews) {
        this.activity = activity;
        this.sharedView = sharedViews;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only once; without it, the transition start would
        // repeat on every frame.
        sharedView.getViewTreeObserver().removeOnPreDrawListener(this);

        activity.supportStartPostponedEnterTransition();
        // Returning true lets the current frame draw.
        return true;
    }
}
