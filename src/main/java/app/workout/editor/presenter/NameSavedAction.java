/*
 * Stores the emitted String as the ElraLor's thumbnail, marks the ElraLor modified and then runs
 * the onComplete callback.
 */
package app.workout.editor.presenter;

import app.activity.visibility.ElraLor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.functions.Action1;

public final class NameSavedAction<T> implements Action1<String> {
    public final WorkoutEditorPresenter presenter;
    public final Function0<Unit> onComplete;

    public NameSavedAction(WorkoutEditorPresenter workoutEditorPresenter, Function0<Unit> function0) {
        this.presenter = workoutEditorPresenter;
        this.onComplete = function0;
    }

    @Override // rx.functions.Action1
    public void call(String str) {
        String str2 = str;
        ElraLor elraLor = this.presenter.elraLor;
        elraLor.thumbnail = str2;
        // updateModified follows the thumbnail change, and onComplete runs last, after both
        // updates are in place.
        elraLor.updateModified();
        this.onComplete.invoke();
    }
}
