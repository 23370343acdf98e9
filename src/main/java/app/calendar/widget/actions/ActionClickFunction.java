/*
 * Click callback bound to one action row. Invoking it ignores the clicked view, passes the row's
 * action to the holder's click listener and returns Unit.
 */
package app.calendar.widget.actions;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ActionsAdapter.ActionViewHolder listener;
    public final DayAction action;

    public ActionClickFunction(ActionsAdapter.ActionViewHolder listener, DayAction action) {
        super(1);
        this.listener = listener;
        this.action = action;
    }

    @Override
    public Unit invoke(View p1) {
        listener.listener.onActionClicked(action);
        return Unit.INSTANCE;
    }
}
