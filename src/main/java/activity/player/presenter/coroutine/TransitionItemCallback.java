/*
 * Rx action that forwards each emitted TransitionItem to the presenter, which updates the
 * countdown progress for the transition.
 */
package activity.player.presenter.coroutine;

import app.activity.playlist.TransitionItem;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class TransitionItemCallback<T> implements Action1<TransitionItem> {
    public final ActivityPlayerControlsPresenter presenter;

    public TransitionItemCallback(ActivityPlayerControlsPresenter activityPlayerControlsPresenter) {
        this.presenter = activityPlayerControlsPresenter;
    }

    @Override
    public void call(TransitionItem transitionItem) {
        ActivityPlayerControlsPresenter activityPlayerControlsPresenter = this.presenter;
        // Fails fast on a null item before it reaches the presenter.
        Intrinsics.checkNotNullExpressionValue(transitionItem, "it");
        activityPlayerControlsPresenter.updateProgressForCountdown(transitionItem);
    }
}
