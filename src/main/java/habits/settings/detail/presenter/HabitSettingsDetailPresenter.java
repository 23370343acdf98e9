package habits.settings.detail.presenter;

import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.habit.goals.HabitDefaults;
import app.habit.goals.data.HabitDataMapper;
import app.habit.model.HabitActivity;
import habits.overview.model.HabitSettingsDetailState;
import velrato.habits.widget.habitweek.model.HabitWeekItem;

/**
 * Holds the state of the habit detail screen; view and settingsDetailItem must be set before the
 * handlers that read them run.
 */
public final class HabitSettingsDetailPresenter extends LifecycleScopeActivity {
    public AnalyticsTracker analyticsInteractor;
    /**
     * A value the user entered; when null, the habit's stored amount is used instead.
     */
    public Float customValue;
    public HabitDataMapper habitInteractor;
    public HabitSettingsDetailState state;
    public HabitWeekItem settingsDetailItem;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public HabitSettingsDetailView view;
    public HabitDefaults settingsInteractor;

    /**
     * Screen operations the presenter drives; getSelectedDays2 returns the chosen weekdays as
     * integers.
     */
    public interface HabitSettingsDetailView {
        HabitActivity getHabit();

        void showLinkedHabits(Set<? extends HabitActivity.Weekday> set);

        void showEmptyState();

        void showItem(HabitWeekItem habitWeekItem);

        void showDeleteConfirmation();

        void updateValue(HabitWeekItem habitWeekItem, float f);

        void animateValue(HabitWeekItem habitWeekItem, float f);

        void close();

        void showDetail(HabitWeekItem habitWeekItem);

        void showCancelDialog(HabitWeekItem habitWeekItem);

        Set<Integer> getSelectedDays2();
    }
}
