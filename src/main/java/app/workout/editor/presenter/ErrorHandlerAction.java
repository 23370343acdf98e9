/*
 * Handles any Throwable by running the onComplete callback given at construction. The throwable is
 * not passed on to the callback.
 */
package app.workout.editor.presenter;

import app.rx.ErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.functions.Action1;

public final class ErrorHandlerAction<T> implements Action1<Throwable> {
    public final WorkoutEditorPresenter presenter;
    public final Function0<Unit> onComplete;

    public ErrorHandlerAction(WorkoutEditorPresenter workoutEditorPresenter, Function0<Unit> function0) {
        this.presenter = workoutEditorPresenter;
        this.onComplete = function0;
    }

    @Override // rx.functions.Action1
    public void call(Throwable th) {
        Throwable th2 = th;
        ErrorLogger errorLogger = this.presenter.errorAction;
        // The callback runs for every error, whatever its type, so the follow-up step still
        // happens after a failure.
        this.onComplete.invoke();
    }
}
