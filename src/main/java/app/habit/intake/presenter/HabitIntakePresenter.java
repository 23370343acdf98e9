/*
 * Holds the view, analytics tracker, user profile, habit interactor and navigator for the habit
 * intake screen, and defines the view callbacks for a finished or skipped intake.
 */
package app.habit.intake.presenter;

import app.deeplink.Navigator;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeHolder;
import app.habit.goals.HabitInteractor;
import app.userprofile.UserProfileManager;

public final class HabitIntakePresenter extends LifecycleScopeHolder {
    public HabitIntakeView view;

    public AnalyticsTracker firebaseAnalyticsInteractor;
    public UserProfileManager userDetails;
    public HabitInteractor habitInteractor;
    public Navigator navigator;

    public interface HabitIntakeView {
        void onIntakeCompleted();

        void onIntakeSkipped();
    }
}
