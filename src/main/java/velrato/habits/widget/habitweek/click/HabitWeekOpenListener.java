/*
 * Forwards a tap on a habit week row to the widget's listener as an item click carrying the row's
 * habit. Both the widget's listener and its current item are read at click time, so the row
 * reports whichever item the widget holds when tapped.
 */
package velrato.habits.widget.habitweek.click;

import android.view.View;

import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;
import velrato.habits.widget.habitweek.model.HabitWeekItem;

import kotlin.jvm.internal.Intrinsics;

public final class HabitWeekOpenListener implements View.OnClickListener {
    public final HabitWeekWidgetView this$0;

    public HabitWeekOpenListener(HabitWeekWidgetView habitWeekWidgetView) {
        this.this$0 = habitWeekWidgetView;
    }

    @Override
    public final void onClick(View view) {
        // Listener is checked first; an unset listener or item throws
        // UninitializedPropertyAccessException.
        HabitWeekWidgetView.Listener listener = this.this$0.listener;
        if (listener != null) {
            HabitWeekItem widget = this.this$0.widget;
            if (widget != null) {
                listener.onItemClicked(widget.habit);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("widget");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
