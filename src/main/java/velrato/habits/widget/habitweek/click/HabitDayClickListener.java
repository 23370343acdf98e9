/*
 * Reports a tap on one day of a habit week row: the listener captures the widget, the row item and
 * a day index, and on click passes that day's value from the item's days list to the widget's
 * listener.
 */
package velrato.habits.widget.habitweek.click;

import android.view.View;

import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;
import velrato.habits.widget.habitweek.model.HabitWeekItem;

import kotlin.jvm.internal.Intrinsics;

public final class HabitDayClickListener implements View.OnClickListener {
    public final HabitWeekWidgetView this$0;
    public final int $itemPosition;
    public final HabitWeekItem $item;

    public HabitDayClickListener(HabitWeekWidgetView habitWeekWidgetView, HabitWeekItem habitWeekItem, int i) {
        this.this$0 = habitWeekWidgetView;
        this.$item = habitWeekItem;
        this.$itemPosition = i;
    }

    @Override
    public final void onClick(View view) {
        HabitWeekWidgetView.Listener listener = this.this$0.listener;
        if (listener != null) {
            // An index outside item.days makes get throw IndexOutOfBoundsException before the
            // listener is called.
            listener.onDayClicked(this.$item.days.get(this.$itemPosition).getDay());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
