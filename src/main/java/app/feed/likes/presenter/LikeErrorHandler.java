/*
 * Handles a failed like by showing the like error, asking the view to redraw the presenter's
 * current stream item and reloading the likers text. A view or stream item not yet set by bind
 * throws UninitializedPropertyAccessException.
 */
package app.feed.likes.presenter;

import app.stream.item.StreamItem;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

public final class LikeErrorHandler<T> implements Action1<Throwable> {
    public LikeErrorHandler(LikersPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable throwable) {
        LikersPresenter.getView(this.presenter).showLikeError();
        LikersPresenter.StreamItemView view = LikersPresenter.getView(this.presenter);
        StreamItem streamItem = this.presenter.streamItem;
        if (streamItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamItem");
            throw null;
        }
        view.onItemChanged(streamItem);
        this.presenter.loadLikers();
    }

    public final LikersPresenter presenter;
}
