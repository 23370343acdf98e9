package app.android.common.presentation.widget.nocontent;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The empty state's action button: a click runs the action the screen gave with its text. */
public final class ActionClickListener implements Function1<View, Unit> {

    public final Function0<Unit> action;

    public ActionClickListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public Unit invoke(View view) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
