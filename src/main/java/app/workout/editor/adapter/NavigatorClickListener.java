/*
 * Click handler that opens the activity browser through the presenter's navigator and passes the
 * presenter's itemConfig. The navigator must be assigned first, otherwise the click fails with
 * UninitializedPropertyAccessException. The mask 2 makes the call use the default for the second
 * parameter, so the null passed in that position is not used.
 */
package app.workout.editor.adapter;

import app.deeplink.Navigator;
import android.view.View;

import app.workout.editor.presenter.WorkoutEditorPresenter;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NavigatorClickListener implements View.OnClickListener {

    public final WorkoutEditorActivity activity;

    public NavigatorClickListener(WorkoutEditorActivity workoutEditorActivity) {
        this.activity = workoutEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WorkoutEditorPresenter presenter = this.activity.getPresenter();
        Navigator activityNavigator = presenter.navigator;
        if (activityNavigator != null) {
            Navigator.openActivityBrowser$default(activityNavigator, presenter.itemConfig, null, 2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}
