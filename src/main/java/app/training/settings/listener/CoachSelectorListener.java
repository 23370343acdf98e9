package app.training.settings.listener;

import velrato.android.ui.activity.presentation.screen.settings.training.presenter.TrainingSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity;
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that finishes the training settings screen through the presenter's view once the coach
 * gender changes.
 */
public final class CoachSelectorListener implements MyCoachSelectorView.Listener {
    public final TrainingSettingsActivity activity;

    public CoachSelectorListener(TrainingSettingsActivity trainingSettingsActivity) {
        this.activity = trainingSettingsActivity;
    }

    @Override
    public void onCoachGenderChanged() {
        // Throws if the presenter's view was never attached.
        TrainingSettingsPresenter.View view = this.activity.getPresenter().view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        view.onFinished();
    }
}
