/*
 * Connects row events from HabitSettingsItemAdapter to the overview presenter of a
 * HabitSettingsActivity. A row click opens that habit's detail screen through the presenter's
 * navigator. A switch toggle writes the habit's new state through the HabitInteractor, keeps the
 * returned subscription in the presenter's subscriptions, and then records an enabled or disabled
 * analytics event. Each path reads presenter fields that must already be set; a null one makes it
 * throw UninitializedPropertyAccessException.
 */
package habits.settings.overview.adapter;

import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.core.view.ViewUtils;
import app.habit.goals.HabitInteractor;
import app.habit.model.HabitActivity;
import habits.navigation.HabitNavigator;
import habits.settings.overview.model.HabitSettingsItem;
import habits.settings.overview.presenter.HabitSettingsOverviewPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class HabitSettingsActivityListener implements HabitSettingsItemAdapter.HabitSettingsItemListener {
    public final HabitSettingsActivity activity;

    public HabitSettingsActivityListener(HabitSettingsActivity habitSettingsActivity) {
        this.activity = habitSettingsActivity;
    }

    @Override // habits.settings.overview.adapter.HabitSettingsItemAdapter.HabitSettingsItemListener
    public void onItemClicked(HabitSettingsItem habitSettingsItem) {
        Intrinsics.checkNotNullParameter(habitSettingsItem, "item");
        HabitSettingsOverviewPresenter habitSettingsOverviewPresenter = this.activity.presenter;
        if (habitSettingsOverviewPresenter != null) {
            Intrinsics.checkNotNullParameter(habitSettingsItem, "item");
            HabitNavigator habitNavigator = habitSettingsOverviewPresenter.navigator;
            if (habitNavigator != null) {
                // The navigator starts the detail activity with this habit as an extra and a
                // push-in transition.
                habitNavigator.openHabitDetail(habitSettingsItem.habit);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override // habits.settings.overview.adapter.HabitSettingsItemAdapter.HabitSettingsItemListener
    public void onItemChecked(HabitSettingsItem habitSettingsItem, boolean z) {
        Intrinsics.checkNotNullParameter(habitSettingsItem, "item");
        HabitSettingsOverviewPresenter habitSettingsOverviewPresenter = this.activity.presenter;
        if (habitSettingsOverviewPresenter != null) {
            Intrinsics.checkNotNullParameter(habitSettingsItem, "item");
            // z is the switch's new checked state: true runs enableHabit on the habit, false runs
            // replaceHabit with the habit marked disabled.
            if (z) {
                HabitInteractor habitInteractor = habitSettingsOverviewPresenter.habitInteractor;
                if (habitInteractor != null) {
                    // The call's result goes through ViewUtils.applySchedulers and
                    // subscribeDisposable, and the resulting subscription is added to the
                    // presenter's set.
                    habitSettingsOverviewPresenter.subscriptions.add(ViewUtils.subscribeDisposable(ViewUtils.applySchedulers(habitInteractor.enableHabit(habitSettingsItem.habit))));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("habitInteractor");
                    throw null;
                }
            } else {
                HabitInteractor habitInteractor2 = habitSettingsOverviewPresenter.habitInteractor;
                if (habitInteractor2 != null) {
                    HabitActivity habit = habitSettingsItem.habit;
                    Intrinsics.checkNotNullParameter(habit, "habit");
                    // This writes to the same HabitActivity object that the adapter row holds, so
                    // a later rebind of that row sets its switch from this flag.
                    habit.enabled = false;
                    habitSettingsOverviewPresenter.subscriptions.add(ViewUtils.subscribeDisposable(ViewUtils.applySchedulers(habitInteractor2.replaceHabit(habit))));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("habitInteractor");
                    throw null;
                }
            }
            // Analytics are recorded in this same call, not from the subscription's result, so the
            // event is sent whether or not the write later succeeds.
            EventParameters eventParameters = new EventParameters();
            HabitSettingsOverviewPresenter.HabitSettingsOverviewView habitSettingsOverviewView = habitSettingsOverviewPresenter.view;
            if (habitSettingsOverviewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            // The content name is the subtitle text the view builds for the habit; the content id
            // is the habit type's technical value.
            eventParameters.put(AnalyticsParameter.CONTENT_NAME, habitSettingsOverviewView.getSubtitle(habitSettingsItem.habit));
            eventParameters.put(AnalyticsParameter.CONTENT_ID, habitSettingsItem.habit.getHabitType().getTechnicalValue());
            // Example: turning a switch on sends ACTION_HABIT_TYPE_ENABLED, and turning it off
            // sends ACTION_HABIT_TYPE_DISABLED, both with the same two parameters.
            AnalyticsEvent ANALYTICS_HABIT_TYPE_ENABLED = z ? AnalyticsEvent.ACTION_HABIT_TYPE_ENABLED : AnalyticsEvent.ACTION_HABIT_TYPE_DISABLED;
            AnalyticsTracker analyticsTracker = habitSettingsOverviewPresenter.analyticsInteractor;
            if (analyticsTracker != null) {
                analyticsTracker.trackActionWithParameters(ANALYTICS_HABIT_TYPE_ENABLED, eventParameters);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
