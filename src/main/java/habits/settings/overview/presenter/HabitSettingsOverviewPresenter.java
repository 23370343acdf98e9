/*
 * Holds what the settings overview needs as public fields that start null and must be assigned
 * before use. HabitSettingsActivityListener reads the habit interactor, navigator, analytics
 * tracker and view from here, and adds its write subscriptions to subscriptions. The view turns a
 * habit into its subtitle and shows lists of items.
 */
package habits.settings.overview.presenter;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.habit.goals.HabitInteractor;
import app.habit.model.HabitActivity;
import habits.navigation.HabitNavigator;
import habits.settings.overview.model.HabitSettingsInteractor;
import habits.settings.overview.model.HabitSettingsItem;

public final class HabitSettingsOverviewPresenter extends LifecycleScopeActivity {
    public AnalyticsTracker analyticsInteractor;
    public HabitInteractor habitInteractor;
    public HabitSettingsInteractor model;
    public HabitNavigator navigator;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public HabitSettingsOverviewView view;

    public interface HabitSettingsOverviewView {
        String getSubtitle(HabitActivity habitActivity);

        void showItems(List<HabitSettingsItem> list);
    }
}
