/*
 * Turns a click on a habit card into a habit callback: invoked with the clicked view, it looks up
 * the owning card widget's listener and passes it the habit captured at construction, returning
 * Unit whether or not a listener is set.
 */
package velrato.habits.widget.habitcard.click;

import android.view.View;

import app.habit.model.HabitActivity;
import velrato.android.features.habits.presentation.widget.habitcard.HabitCardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HabitCardClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final HabitActivity $habit;
    public final HabitCardWidget this$0;

    public HabitCardClick(HabitCardWidget habitCardWidget, HabitActivity habitActivity) {
        // Arity 1, matching the single View argument that invoke takes.
        super(1);
        this.this$0 = habitCardWidget;
        this.$habit = habitActivity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        HabitCardWidget.HabitCardListener listener = this.this$0.getListener();
        if (listener != null) {
            listener.onHabitClick(this.$habit);
        }
        return Unit.INSTANCE;
    }
}
