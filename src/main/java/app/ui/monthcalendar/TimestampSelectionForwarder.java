package app.ui.monthcalendar;

import app.datepicker.pager.DatePagerAdapter;
import app.units.Timestamp;

/**
 * Listens to the date selection of the [DatePagerAdapter] and forwards the selected date to the
 * [MonthCalendarDialogFragment.SelectionCallback]
 */
public final class TimestampSelectionForwarder implements DatePagerAdapter.DateSelectedListener {
    public final MonthCalendarDialogFragment calendar;

    public TimestampSelectionForwarder(MonthCalendarDialogFragment calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onTimestampSelected(Timestamp timestamp) {
        // The listener is read at selection time, so it can be set after this forwarder is wired
        // up. A null listener drops the selection.
        MonthCalendarDialogFragment.SelectionCallback listener = calendar.listener;
        if (listener != null) {
            listener.onDateChanged(timestamp);
        }
    }
}
