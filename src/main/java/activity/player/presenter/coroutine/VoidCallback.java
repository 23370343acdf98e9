/*
 * Rx action that reacts to a signal carrying no value by launching the end-of-playlist coroutine
 * in the presenter's scope.
 */
package activity.player.presenter.coroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import rx.functions.Action1;

public final class VoidCallback<T> implements Action1<Void> {
    public final ActivityPlayerControlsPresenter presenter;

    public VoidCallback(ActivityPlayerControlsPresenter activityPlayerControlsPresenter) {
        this.presenter = activityPlayerControlsPresenter;
    }

    @Override
    public void call(Void voidR) {
        // The launch returns at once; the coroutine runs on the scope's dispatcher and is
        // cancelled with that scope.
        BuildersKt.launch(this.presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EndOfPlaylistCoroutineKt.endOfPlaylistCoroutine(this, continuation));
    }
}
