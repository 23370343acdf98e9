/*
 * Closes the detail screen when it is invoked with an integer.
 */
package app.workout.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final WorkoutDetailPresenter presenter;

    public RetryHandler(WorkoutDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Integer value) {
        // The integer is only unboxed; whatever its value, the screen closes.
        value.intValue();
        this.presenter.getNavigator().finish();
        return Unit.INSTANCE;
    }
}
