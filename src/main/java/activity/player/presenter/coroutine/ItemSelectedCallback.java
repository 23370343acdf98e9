/*
 * Rx action that hands each emitted TimedItem to the presenter so it can update the progress shown
 * for a pause.
 */
package activity.player.presenter.coroutine;

import app.activity.playlist.TimedItem;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class ItemSelectedCallback<T> implements Action1<TimedItem> {
    public final ActivityPlayerControlsPresenter presenter;

    public ItemSelectedCallback(ActivityPlayerControlsPresenter activityPlayerControlsPresenter) {
        this.presenter = activityPlayerControlsPresenter;
    }

    @Override
    public void call(TimedItem timedItem) {
        ActivityPlayerControlsPresenter activityPlayerControlsPresenter = this.presenter;
        // Fails fast on a null item before it reaches the presenter.
        Intrinsics.checkNotNullExpressionValue(timedItem, "item");
        activityPlayerControlsPresenter.updateProgressForPause(timedItem);
    }
}
