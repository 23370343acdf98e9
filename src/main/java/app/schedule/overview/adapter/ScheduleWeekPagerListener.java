/*
 * Connects the week pager on the schedule screen to the SchedulePresenter. Both callbacks look up
 * the presenter and branch on whether the club has day view enabled. Each one ends by storing the
 * new day as the presenter's currentSelectedDay, which the next callback reads as the previous
 * day. The presenter's clubFeatures must already be set, and so must currentSelectedDay in the
 * day-view branch, or the callbacks throw.
 */
package app.schedule.overview.adapter;

import app.club.mapper.ClubFeatureFlags;
import app.res.ViewIds;
import app.schedule.filter.SchedulePresenter;
import app.units.Timestamp;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleWeekPagerListener implements WeekPager.OnDateChangeListener {
    public final ScheduleActivity activity;

    public ScheduleWeekPagerListener(ScheduleActivity scheduleActivity) {
        this.activity = scheduleActivity;
    }

    @Override // velrato.android.virtuagym.presentation.widget.weekpager.WeekPager.OnDateChangeListener
    public void onDaySelected(Timestamp timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "day");
        SchedulePresenter presenter = this.activity.getPresenter();
        if (presenter != null) {
            Intrinsics.checkNotNullParameter(timestamp, "day");
            ClubFeatureFlags clubFeatureFlags = presenter.clubFeatures;
            if (clubFeatureFlags != null) {
                if (clubFeatureFlags.isScheduleDayViewEnabled()) {
                    // The old day must be read before currentSelectedDay is overwritten below,
                    // because onWeekChanged needs both the previous day and the new day.
                    Timestamp previousDay = presenter.currentSelectedDay;
                    if (previousDay != null) {
                        presenter.onWeekChanged(previousDay, timestamp);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentSelectedDay");
                        throw null;
                    }
                } else {
                    SchedulePresenter.SchedulePresenterView schedulePresenterView = presenter.view;
                    if (schedulePresenterView != null) {
                        // Without day view, this method only switches on the refreshing indicator
                        // and starts no load.
                        schedulePresenterView.setRefreshing(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
                // Stored in both branches, so the next callback compares against this day.
                presenter.currentSelectedDay = timestamp;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
        // A null presenter raises a NullPointerException through throw null.
        throw null;
    }

    @Override // velrato.android.virtuagym.presentation.widget.weekpager.WeekPager.OnDateChangeListener
    public void onPageSelected(int weekOffset) {
        SchedulePresenter presenter = this.activity.getPresenter();
        // The day is taken from the pager, not derived from the offset argument, and is read
        // before the presenter null check.
        Timestamp currentSelectedDay = ((WeekPager) this.activity._$_findCachedViewById(ViewIds.week_pager)).getCurrentSelectedDay();
        if (presenter != null) {
            Intrinsics.checkNotNullParameter(currentSelectedDay, "day");
            // The week offset is recorded before any branch runs, and it is recorded even when
            // clubFeatures turns out to be unset.
            presenter.weekOffset = weekOffset;
            ClubFeatureFlags clubFeatureFlags = presenter.clubFeatures;
            if (clubFeatureFlags != null) {
                if (clubFeatureFlags.isScheduleDayViewEnabled()) {
                    Timestamp timestamp = presenter.currentSelectedDay;
                    if (timestamp != null) {
                        presenter.onWeekChanged(timestamp, currentSelectedDay);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentSelectedDay");
                        throw null;
                    }
                } else {
                    // Without day view, the whole week's items are reloaded instead of comparing
                    // days.
                    presenter.loadWeekViewItems();
                }
                presenter.currentSelectedDay = currentSelectedDay;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
        throw null;
    }
}
