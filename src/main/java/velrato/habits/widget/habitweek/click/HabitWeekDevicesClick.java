/*
 * Function of one View that, when invoked, triggers the action of the habit week widget's devices
 * navigator and returns Unit; the navigator is fetched from the widget on each call rather than
 * stored here.
 */
package velrato.habits.widget.habitweek.click;

import android.view.View;

import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HabitWeekDevicesClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final HabitWeekWidgetView this$0;

    public HabitWeekDevicesClick(HabitWeekWidgetView habitWeekWidgetView) {
        super(1);
        this.this$0 = habitWeekWidgetView;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.this$0.getDevicesNavigator().onAction();
        return Unit.INSTANCE;
    }
}
