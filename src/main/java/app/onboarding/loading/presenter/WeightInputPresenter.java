/*
 * Holds the weight-input screen's view and collaborators in public fields set from outside, and
 * the done state reaches the view through showDone from the two callback actions.
 */
package app.onboarding.loading.presenter;

import app.base3.LifecycleScopeHolder;
import app.club.mapper.ClubFeatureFlags;
import app.habit.goals.HabitInteractor;
import app.sync.worker.SyncTaskScheduler;

public final class WeightInputPresenter extends LifecycleScopeHolder {

    public View view;
    public SyncTaskScheduler dataSource;
    public ClubFeatureFlags unitConverter;
    public HabitInteractor interactor;

    public interface View {
        void showKeyboard(boolean show);
        void showDone();
    }
}
