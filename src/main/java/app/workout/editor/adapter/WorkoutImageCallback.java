/*
 * Receives image list events for the workout editor and forwards them to the activity's presenter.
 * An add click only asks the presenter's view to refresh its list. An item click marks that image
 * as selected in the images interactor, then sends the interactor's whole image list back to the
 * view. Each path needs the presenter's view assigned, and item clicks also need
 * workoutImagesInteractor; an unset one fails with UninitializedPropertyAccessException naming it.
 */
package app.workout.editor.adapter;

import app.workout.editor.days.ImageSelectionManager;
import app.workout.editor.days.WorkoutEditorImageItem;
import app.workout.editor.presenter.WorkoutEditorPresenter;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutImageCallback implements ImageAdapter.Listener {

    public final WorkoutEditorActivity activity;

    public WorkoutImageCallback(WorkoutEditorActivity workoutEditorActivity) {
        this.activity = workoutEditorActivity;
    }

    @Override // app.workout.editor.adapter.ImageAdapter.Listener
    public void onAddClicked() {
        WorkoutEditorPresenter presenter = this.activity.getPresenter();
        WorkoutEditorView workoutEditorView = presenter.view;
        if (workoutEditorView != null) {
            workoutEditorView.refreshList();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    @Override // app.workout.editor.adapter.ImageAdapter.Listener
    public void onItemClicked(WorkoutEditorImageItem workoutEditorImageItem) {
        Intrinsics.checkNotNullParameter(workoutEditorImageItem, "item");
        WorkoutEditorPresenter presenter = this.activity.getPresenter();
        // A missing presenter throws NullPointerException here, before any selection happens.
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(workoutEditorImageItem, "item");
        ImageSelectionManager imageSelectionManager = presenter.workoutImagesInteractor;
        if (imageSelectionManager != null) {
            // The images list is read only after selectImage returns, so the view receives
            // whatever state that selection left in the interactor.
            imageSelectionManager.selectImage(workoutEditorImageItem);
            WorkoutEditorView workoutEditorView = presenter.view;
            if (workoutEditorView != null) {
                // The interactor is read from the presenter again instead of reusing the earlier
                // local, so this read carries its own unset check.
                ImageSelectionManager imageSelectionManager2 = presenter.workoutImagesInteractor;
                if (imageSelectionManager2 != null) {
                    workoutEditorView.setWorkoutImages(imageSelectionManager2.images);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("workoutImagesInteractor");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("workoutImagesInteractor");
            throw null;
        }
    }
}
