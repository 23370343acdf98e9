package app.workout.detail;

import o1.Unit;
import o1.v.b.Function1;
import o1.v.c.Lambda;

public final class RetryHandler extends Lambda implements Function1<Integer, Unit> {
    public final WorkoutDetailPresenter presenter;

    public RetryHandler(WorkoutDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Integer value) {
        value.intValue();
        // The received value is read but not used; any value closes the screen.
        this.presenter.getNavigator().finishActivity();
        return Unit.INSTANCE;
    }
}
