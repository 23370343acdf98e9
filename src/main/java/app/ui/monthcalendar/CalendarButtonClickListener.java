/*
 * Click handler that tells the month calendar dialog's selection callback the user confirmed; with
 * no callback set, the click does nothing.
 */
package app.ui.monthcalendar;

import android.view.View;

public final class CalendarButtonClickListener implements View.OnClickListener {
    public final MonthCalendarDialogFragment calendar;

    public CalendarButtonClickListener(MonthCalendarDialogFragment calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onClick(View view) {
        MonthCalendarDialogFragment.SelectionCallback listener = calendar.listener;
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
