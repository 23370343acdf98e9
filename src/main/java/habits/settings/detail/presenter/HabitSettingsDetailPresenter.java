/*
 * Presenter state for the habit settings detail screen, kept in public fields that other classes
 * read directly. The fields start null; the goal button handler and ItemCountChangedHandler read
 * customValue, settingsDetailItem and view, and throw if the ones they need are unset.
 * HabitSettingsDetailView lists the screen operations the presenter can invoke.
 */
package habits.settings.detail.presenter;

import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.habit.goals.HabitDefaults;
import app.habit.goals.data.HabitDataMapper;
import app.habit.model.HabitActivity;
import habits.overview.model.HabitSettingsDetailState;
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem;

public final class HabitSettingsDetailPresenter extends LifecycleScopeActivity {
    public AnalyticsTracker analyticsInteractor;
    /**
     * Goal chosen in this screen; null means none yet, and the picker then starts from
     * settingsDetailItem.habit.amount.
     */
    public Float customValue;
    public HabitDataMapper habitInteractor;
    public HabitSettingsDetailState state;
    /**
     * Item whose habit the goal picker and the view's update methods work on.
     */
    public HabitSettingsDetailItem settingsDetailItem;
    /**
     * Groups Rx subscriptions so they can be unsubscribed together.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public HabitSettingsDetailView view;
    public HabitDefaults settingsInteractor;

    /**
     * Screen operations the presenter drives; getSelectedPreferredDays returns the chosen weekdays as
     * integers.
     */
    public interface HabitSettingsDetailView {
        HabitActivity getHabit();

        void updatePreferredDays(Set<? extends HabitActivity.Weekday> set);

        void hidePreferredDays();

        void updateIcon(HabitSettingsDetailItem item);

        void showPreferredDays();

        void updateDailyGoal(HabitSettingsDetailItem item, float f);

        void showDailyGoalPickerDialog(HabitSettingsDetailItem item, float f);

        void finishScreen();

        void updateDescription(HabitSettingsDetailItem item);

        void updateAdvice(HabitSettingsDetailItem item);

        Set<Integer> getSelectedPreferredDays();
    }
}
