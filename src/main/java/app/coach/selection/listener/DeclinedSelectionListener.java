/*
 * Reacts to the decline option's checked change by recording a FALSE confirmation on the
 * presenter, marking the view as not confirmed and refreshing whether Next is enabled.
 */
package app.coach.selection.listener;

import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton;

import app.coach.selection.CoachSelectionPresenter;

import o1.v.c.Intrinsics;

public final class DeclinedSelectionListener implements SelectableOutlinedImageButton.OnCheckedChangeListener {
    public final RegisterCoachSurveyFragment presenter;

    public DeclinedSelectionListener(RegisterCoachSurveyFragment registerCoachSurveyFragment) {
        this.presenter = registerCoachSurveyFragment;
    }

    @Override
    public void onCheckedChanged(boolean z) {
        CoachSelectionPresenter presenter = this.presenter.getPresenter();
        // z is not read, so any change records FALSE; a FALSE answer still counts as answered in
        // updateViewState and can enable Next.
        presenter.confirmed = Boolean.FALSE;
        CoachSelectionPresenter.CoachSelectionView coachSelectionView = presenter.view;
        // The view must be attached; without it the field is already changed but the view and Next
        // state are not.
        if (coachSelectionView != null) {
            coachSelectionView.setConfirmed(false);
            presenter.updateViewState();
            return;
        }
        Intrinsics.m("view");
        throw null;
    }
}
