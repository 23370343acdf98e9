/*
 * After a save emits, sends a workout-created analytics event when the view reports changes, then
 * shows the save button and the empty state. It reaches the presenter through the PlanSaveAction
 * given at construction, so both share one presenter.
 */
package app.workout.editor.presenter;

import app.activity.visibility.ElraLor;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.workout.editor.adapter.WorkoutEditorView;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class WorkoutSavedAction<T> implements Action1<Integer> {
    public final PlanSaveAction saveAction;

    public WorkoutSavedAction(PlanSaveAction planSaveAction) {
        this.saveAction = planSaveAction;
    }

    @Override // rx.functions.Action1
    public void call(Integer num) {
        // The emitted Integer is not read; the emission only triggers these steps.
        WorkoutEditorPresenter workoutEditorPresenter = this.saveAction.presenter;
        WorkoutEditorView workoutEditorView = workoutEditorPresenter.view;
        if (workoutEditorView != null) {
            // The event is sent only when hasChanges() returns true, and its single parameter is
            // CONTENT_NAME set to the ElraLor's name.
            if (workoutEditorView.hasChanges()) {
                EventParameters eventParameters = new EventParameters();
                AnalyticsParameter analyticsParameter = AnalyticsParameter.CONTENT_NAME;
                ElraLor elraLor = workoutEditorPresenter.elraLor;
                if (elraLor != null) {
                    eventParameters.put(analyticsParameter, elraLor.name);
                    AnalyticsTracker analyticsTracker = workoutEditorPresenter.analyticsInteractor;
                    if (analyticsTracker != null) {
                        analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_WORKOUT_CREATED, eventParameters);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("elraLor");
                    throw null;
                }
            }
            // These two view calls run whether or not an event was sent.
            this.saveAction.presenter.view.showSaveButton();
            this.saveAction.presenter.view.showEmptyState();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
