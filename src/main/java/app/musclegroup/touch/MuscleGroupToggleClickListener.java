/*
 * Flips the presenter's animateHighlights flag on each click and shows the matching side of the
 * figure: the front when the flag becomes true, the back when it becomes false. The touch listener
 * uses the same flag to choose its color map, so the shown side and hit-testing stay in step.
 */
package app.musclegroup.touch;

import android.view.View;

import app.muscle.highlight.MuscleHighlightPresenter;

import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView;

import o1.v.c.Intrinsics;

public final class MuscleGroupToggleClickListener implements View.OnClickListener {
    public final RotatingSelectMuscleGroupView rotatingMuscleGroupView;

    public final void onClick(View view) {
        MuscleHighlightPresenter presenter = this.rotatingMuscleGroupView.getPresenter();
        // The flag is flipped before it is read, so a click that starts at false shows the front
        // view.
        presenter.animateHighlights = !presenter.animateHighlights;
        if (presenter.animateHighlights) {
            MuscleHighlightPresenter.HighlightView highlightView = presenter.highlightView;
            if (highlightView != null) {
                highlightView.showFrontView();
            } else {
                // An unset highlight view makes the click throw, but only after the flag has
                // already flipped.
                Intrinsics.m("view");
                throw null;
            }
        } else {
            MuscleHighlightPresenter.HighlightView highlightView2 = presenter.highlightView;
            if (highlightView2 != null) {
                highlightView2.showBackView();
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
    }

    public MuscleGroupToggleClickListener(RotatingSelectMuscleGroupView rotatingSelectMuscleGroupView) {
        this.rotatingMuscleGroupView = rotatingSelectMuscleGroupView;
    }
}
