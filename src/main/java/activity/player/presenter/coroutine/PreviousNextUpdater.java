/*
 * Runs once the presenter has decided whether the previous playlist item counts as done. It marks
 * completion on the view when the answer is true, tells the view which items changed and at what
 * index, then makes the next item the selected one. It reads the presenter's view directly through
 * the PairCallback that created it.
 */
package activity.player.presenter.coroutine;

import app.activity.playlist.PlaylistItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviousNextUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PlaylistItem nextItem;
    /**
     * Index of the next item's activity in the presenter's activityInfos; it can be -1 when no
     * activity matched.
     */
    public final int position;
    public final PlaylistItem previousItem;
    public final PairCallback callback;

    public PreviousNextUpdater(PairCallback pairCallback, PlaylistItem playlistItem, PlaylistItem playlistItem2, int i) {
        super(1);
        this.callback = pairCallback;
        this.previousItem = playlistItem;
        this.nextItem = playlistItem2;
        this.position = i;
    }

    @Override
    public Unit invoke(Boolean completed) {
        boolean booleanValue = completed;
        // Completion is only ever set to true here, and a false answer leaves the view's completed
        // state as it was.
        if (booleanValue) {
            this.callback.presenter.view.setCompleted(booleanValue);
        }
        ActivityPlayerControlsPresenter.PlayerView2 view = this.callback.presenter.view;
        PlaylistItem previousItem = this.previousItem;
        Intrinsics.checkNotNullExpressionValue(previousItem, "previousItem");
        PlaylistItem nextItem = this.nextItem;
        Intrinsics.checkNotNullExpressionValue(nextItem, "nextItem");
        // The view is notified before the presenter selects the next item, so the list updates
        // ahead of any work the selection triggers.
        view.notifyItemUpdated(previousItem, nextItem, this.position);
        this.callback.presenter.onPlaylistItemSelected(nextItem);
        return Unit.INSTANCE;
    }
}
