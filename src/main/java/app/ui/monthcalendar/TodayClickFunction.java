/*
 * Click callback that ignores the clicked view and asks the calendar widget's presenter to select
 * the day zero days from today, which is the current day at the moment of the click, then returns
 * Unit.
 */
package app.ui.monthcalendar;

import android.view.View;
import app.calendar.widget.presenter.CalendarWidgetPresenter;
import app.units.Timestamp;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selects today in the calendar widget
 */
public final class TodayClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
    public final CalendarWidget calendarWidget;

    public TodayClickFunction(CalendarWidget calendarWidget) {
        super(1);
        this.calendarWidget = calendarWidget;
    }

    @Override
    public Unit invoke(View it) {
        CalendarWidgetPresenter presenter = calendarWidget.getPresenter();
        presenter.selectDay(Timestamp.Companion.ofDaysFromToday(0));
        return Unit.INSTANCE;
    }
}
