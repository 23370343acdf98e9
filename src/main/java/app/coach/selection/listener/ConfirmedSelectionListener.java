/*
 * Reacts to the confirm option's checked change by recording a TRUE confirmation on the presenter,
 * marking the view as confirmed and refreshing whether Next is enabled.
 */
package app.coach.selection.listener;

import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton;

import app.coach.selection.CoachSelectionPresenter;

import o1.v.c.Intrinsics;

public final class ConfirmedSelectionListener implements SelectableOutlinedImageButton.OnCheckedChangeListener {
    public final RegisterCoachSurveyFragment presenter;

    public ConfirmedSelectionListener(RegisterCoachSurveyFragment registerCoachSurveyFragment) {
        this.presenter = registerCoachSurveyFragment;
    }

    @Override
    public void onCheckedChanged(boolean z) {
        CoachSelectionPresenter presenter = this.presenter.getPresenter();
        // The checked flag z is not read: any change, even an uncheck, records TRUE.
        presenter.confirmed = Boolean.TRUE;
        CoachSelectionPresenter.CoachSelectionView coachSelectionView = presenter.view;
        // The view must be attached; without it the field is already changed but neither the view
        // nor the Next state is updated.
        if (coachSelectionView != null) {
            coachSelectionView.setConfirmed(true);
            presenter.updateViewState();
            return;
        }
        Intrinsics.m("view");
        throw null;
    }
}
