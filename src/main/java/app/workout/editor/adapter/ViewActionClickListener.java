/*
 * Click handler that asks the presenter's view to hide the keyboard. It fetches the presenter from
 * the activity on every click. An unassigned view fails with UninitializedPropertyAccessException.
 * The presenter itself is read without a check, so a missing presenter throws NullPointerException
 * when its field is read.
 */
package app.workout.editor.adapter;

import android.view.View;

import app.workout.editor.presenter.WorkoutEditorPresenter;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ViewActionClickListener implements View.OnClickListener {

    public final WorkoutEditorActivity activity;

    public ViewActionClickListener(WorkoutEditorActivity workoutEditorActivity) {
        this.activity = workoutEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WorkoutEditorPresenter presenter = this.activity.getPresenter();
        WorkoutEditorView workoutEditorView = presenter.view;
        if (workoutEditorView != null) {
            workoutEditorView.hideKeyboard();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}
