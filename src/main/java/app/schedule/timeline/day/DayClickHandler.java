package app.schedule.timeline.day;

import android.view.View;

import o1.Unit;
import o1.v.b.Function1;
import o1.v.c.Intrinsics;
import o1.v.c.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Click callback for the day container; it forwards every click to the view's listener, which must
 * be set first.
 */
public final class DayClickHandler extends Lambda implements Function1<View, Unit> {
    public final TimelineDayView dayView;

    @Override
    public Unit invoke(@NotNull View it) {
        Intrinsics.e(it, "it");
        dayView.listener.onDayClicked();
        return Unit.a;
    }

    public DayClickHandler(TimelineDayView dayView) {
        super(1);
        this.dayView = dayView;
    }
}
