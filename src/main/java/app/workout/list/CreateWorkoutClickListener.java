/*
 * Click handler for the create workout card: it checks that the holder's workout bus was set, then
 * posts an empty event on the shared create-workout relay.
 */
package app.workout.list;

import android.view.View;

import app.core.view.ViewUtils;
import app.workout.relays.WorkoutRelays;

import kotlin.jvm.internal.Intrinsics;

public final class CreateWorkoutClickListener implements View.OnClickListener {
    public final CreateWorkoutDelegate.CreateWorkoutHolder holder;

    @Override
    public final void onClick(View view) {
        WorkoutRelays workoutRelays = this.holder.workoutBus;
        if (workoutRelays == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutBus");
            throw null;
        } else if (workoutRelays != null) {
            // The relay is a static field on WorkoutRelays, so subscribers receive the event no
            // matter which bus instance the holder has.
            rx.subjects.PublishSubject relay = WorkoutRelays.sOnCreateWorkoutClicked;
            Intrinsics.checkNotNullExpressionValue(relay, "sOnCreateWorkoutClicked");
            ViewUtils.postEvent(relay, null);
        }
    }

    public CreateWorkoutClickListener(CreateWorkoutDelegate.CreateWorkoutHolder createWorkoutHolder) {
        this.holder = createWorkoutHolder;
    }
}
