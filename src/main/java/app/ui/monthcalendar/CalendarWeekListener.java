package app.ui.monthcalendar;

import app.res.ViewIds;
import app.units.Timestamp;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager;

/**
 * Forwards the selection from the week view to the calendar widget presenter
 */
public final class CalendarWeekListener implements WeekPager.OnDateChangeListener {
    public final CalendarWidget calendarWidget;

    public CalendarWeekListener(CalendarWidget calendarWidget) {
        this.calendarWidget = calendarWidget;
    }

    @Override
    public void onDaySelected(Timestamp day) {
        // A tapped day goes straight to the presenter. Paging to another week is handled below,
        // using the pager's own current day.
        calendarWidget.getPresenter().selectDay(day);
    }

    @Override
    public void onPageSelected(int weekOfYear) {
        // When the week has changed, the day currently selected in the week pager is passed to the presenter
        calendarWidget.getPresenter().selectDay(
                ((WeekPager) calendarWidget.findViewById(ViewIds.week_pager)).getCurrentSelectedDay());
    }
}
