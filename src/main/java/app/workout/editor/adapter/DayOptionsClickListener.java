/*
 * Click handler that builds the option list for a day menu and hands it to the presenter's view.
 * Duplicating is always in the list, and deleting is added only when the days interactor reports a
 * high enough last day index. It reads the presenter, then daysInteractor, then view, in that
 * order. An unset daysInteractor or view fails with UninitializedPropertyAccessException naming
 * that property, and a missing presenter ends in a NullPointerException.
 */
package app.workout.editor.adapter;

import android.view.View;

import app.workout.editor.days.WorkoutEditorDays;
import app.workout.editor.presenter.WorkoutEditorPresenter;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DayOptionsClickListener implements View.OnClickListener {

    public final WorkoutEditorActivity activity;

    public DayOptionsClickListener(WorkoutEditorActivity workoutEditorActivity) {
        this.activity = workoutEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WorkoutEditorPresenter presenter = this.activity.getPresenter();
        if (presenter != null) {
            // The list keeps insertion order, so DUPLICATE_DAY always comes first. A last day
            // index of 1 yields only [DUPLICATE_DAY], while 2 yields [DUPLICATE_DAY, DELETE_DAY].
            ArrayList arrayList = new ArrayList();
            arrayList.add(DayOption.DUPLICATE_DAY);
            WorkoutEditorDays workoutEditorDays = presenter.daysInteractor;
            if (workoutEditorDays != null) {
                // Deleting is only offered when more than one day exists
                if (workoutEditorDays.getLastDayIndex() > 1) {
                    arrayList.add(DayOption.DELETE_DAY);
                }
                WorkoutEditorView workoutEditorView = presenter.view;
                if (workoutEditorView != null) {
                    workoutEditorView.showEditOptions(arrayList);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("daysInteractor");
                throw null;
            }
        } else {
            throw null;
        }
    }
}
