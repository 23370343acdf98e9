/*
 * Reacts to state events from the finder's shared state by restoring or resetting the activity's
 * state controller. State 2 restores the controller only when its shouldRestore flag is set. State
 * 3 resets the map and then the controller, state 7 does nothing, and every other state resets
 * just the controller.
 */
package app.club.finder.action;

import app.club.finder.action.state.StateController;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class PrideRelEventAction<T> implements Action1 {
    public final PrideRelActivity activity;

    public PrideRelEventAction(PrideRelActivity prideRelActivity) {
        this.activity = prideRelActivity;
    }

    @Override
    public void call(Object obj) {
        PrideRelState.StateEvent stateEvent = (PrideRelState.StateEvent) obj;
        PrideRelActivity prideRelActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(stateEvent, "it");
        if (prideRelActivity == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(stateEvent, "event");
        int state = stateEvent.state;
        // For example, an event with state 4 takes the last branch and only calls resetState,
        // leaving the map as it is.
        if (state != 2) {
            if (state != 3) {
                if (state != 7) {
                    StateController stateController = prideRelActivity.stateController;
                    Intrinsics.checkNotNull(stateController);
                    stateController.resetState();
                }
            } else {
                // Only state 3 also resets the map.
                prideRelActivity.resetMap();
                StateController stateController = prideRelActivity.stateController;
                Intrinsics.checkNotNull(stateController);
                stateController.resetState();
            }
        } else {
            StateController stateController = prideRelActivity.stateController;
            Intrinsics.checkNotNull(stateController);
            if (stateController.shouldRestore) {
                StateController stateController2 = prideRelActivity.stateController;
                Intrinsics.checkNotNull(stateController2);
                stateController2.restore();
            }
        }
    }
}
