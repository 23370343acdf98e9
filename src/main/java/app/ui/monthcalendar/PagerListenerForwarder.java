/*
 * Day-page listener that looks up the calendar pager's listener on every call and passes
 * clear-selection and message calls through to it. A listener set or replaced on the pager after
 * the page was created still receives them, and with no listener the calls are dropped.
 */
package app.ui.monthcalendar;

import app.calendar.daypage.DayPageFragment;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarDayPager;

/**
 * Forwards the [DayPageFragment.DayPageListener] calls of a day page to the listener of the
 * [calendarPager].
 */
public final class PagerListenerForwarder implements DayPageFragment.DayPageListener {
    public final CalendarDayPager calendarPager;

    public PagerListenerForwarder(CalendarDayPager calendarPager) {
        this.calendarPager = calendarPager;
    }

    @Override
    public void clearSelection() {
        DayPageFragment.DayPageListener listener = calendarPager.getListener();
        if (listener != null) {
            listener.clearSelection();
        }
    }

    @Override
    public void showMessage(String confirmationText) {
        DayPageFragment.DayPageListener listener = calendarPager.getListener();
        if (listener != null) {
            listener.showMessage(confirmationText);
        }
    }
}
