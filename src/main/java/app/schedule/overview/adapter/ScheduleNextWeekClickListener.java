/*
 * Handles the week-end button by moving the schedule screen's selected date into the following
 * week. It reads the current day from the activity's week pager and passes the result to
 * setSelectedDate.
 */
package app.schedule.overview.adapter;

import app.base2.BaseApplication;
import app.res.ViewIds;
import app.units.Timestamp;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager;

import java.util.Calendar;

public final class ScheduleNextWeekClickListener implements FlatButtonDelegate.FlatButtonViewHolder.OnButtonClickListener {
    public final ScheduleActivity activity;

    public ScheduleNextWeekClickListener(ScheduleActivity scheduleActivity) {
        this.activity = scheduleActivity;
    }

    @Override // app.schedule.overview.adapter.FlatButtonDelegate.FlatButtonViewHolder.OnButtonClickListener
    public void onClicked() {
        Timestamp currentSelectedDay = ((WeekPager) this.activity._$_findCachedViewById(ViewIds.week_pager)).getCurrentSelectedDay();
        Calendar calendar = currentSelectedDay.toCalendar();
        // jump one week ahead and snap to the first day of that week
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        // Example: with weeks starting on Monday, a selected Wednesday first becomes the next
        // week's Wednesday and then that week's Monday. Which week that is depends on the
        // Calendar's own first-day setting.
        calendar.set(Calendar.DAY_OF_WEEK, BaseApplication.getFirstDayOfWeek2());
        Timestamp fromMillis = Timestamp.Companion.ofMillis(calendar.getTimeInMillis());
        this.activity.setSelectedDate(fromMillis);
    }
}
