/*
 * Handles the display density selector. Drag start and end switch the settings activity's
 * isScrollingBlocked flag on and off. BlockingTouchListener reads that flag, so a drag on the
 * selector is not taken over by scrolling. Choosing a density saves it through the presenter's
 * display density interactor.
 */
package app.training.settings.listener;

import app.player.model.DisplayDensity;
import app.core.di.support.DisplayDensityManager;
import velrato.android.ui.activity.presentation.screen.settings.training.presenter.TrainingSettingsPresenter;
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView;
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayDensityListener implements ActivityListDisplayDensitySelectorView.Listener {
    public final TrainingSettingsActivity activity;

    public DisplayDensityListener(TrainingSettingsActivity trainingSettingsActivity) {
        this.activity = trainingSettingsActivity;
    }

    @Override
    public void onDragStarted() {
        // Stays set until onDragEnded; a drag that never reports its end keeps scrolling blocked.
        this.activity.isScrollingBlocked = true;
    }

    @Override
    public void onDragEnded() {
        this.activity.isScrollingBlocked = false;
    }

    @Override
    public void onDisplayDensitySelected(DisplayDensity newDisplayDensity) {
        Intrinsics.checkNotNullParameter(newDisplayDensity, "displayDensity");
        TrainingSettingsPresenter presenter = this.activity.getPresenter();
        DisplayDensityManager displayDensityInteractor = presenter.displayDensityInteractor;
        if (displayDensityInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("displayDensityInteractor");
            throw null;
        }
        // The choice is saved as soon as it is made, and the screen is not refreshed here.
        displayDensityInteractor.saveDisplayDensity(newDisplayDensity);
    }
}
