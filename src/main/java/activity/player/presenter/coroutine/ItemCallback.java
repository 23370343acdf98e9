/*
 * Rx action that hands each emitted RepsItem to the presenter so it can update exercise progress.
 */
package activity.player.presenter.coroutine;

import app.activity.playlist.RepsItem;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class ItemCallback<T> implements Action1<RepsItem> {
    public final ActivityPlayerControlsPresenter presenter;

    public ItemCallback(ActivityPlayerControlsPresenter activityPlayerControlsPresenter) {
        this.presenter = activityPlayerControlsPresenter;
    }

    @Override
    public void call(RepsItem repsItem) {
        ActivityPlayerControlsPresenter activityPlayerControlsPresenter = this.presenter;
        // Fails fast on a null item before it reaches the presenter.
        Intrinsics.checkNotNullExpressionValue(repsItem, "item");
        activityPlayerControlsPresenter.updateProgressForExercise(repsItem);
    }
}
