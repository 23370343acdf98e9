/*
 * Handles a click on a day cell by calling onDayClicked on the owning TimelineDayView's listener
 * and returning Unit.
 */
package app.schedule.timeline.day;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DayClickHandler extends Lambda<kotlin.Unit> implements Function1<View, Unit> {
    public final TimelineDayView dayView;

    @Override
    public Unit invoke(@NotNull View it) {
        Intrinsics.e(it, "it");
        // The listener stays null until setListener is called, so a click before that throws a
        // NullPointerException.
        dayView.listener.onDayClicked();
        return Unit.INSTANCE;
    }

    public DayClickHandler(TimelineDayView dayView) {
        super(1);
        this.dayView = dayView;
    }
}
