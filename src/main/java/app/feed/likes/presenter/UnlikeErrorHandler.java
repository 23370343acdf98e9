/*
 * Handles a failed unlike by showing the unlike error, asking the view to rebind the presenter's
 * current stream item through onItemRebound and reloading the likers text. A view or stream item
 * not yet set by bind throws UninitializedPropertyAccessException.
 */
package app.feed.likes.presenter;

import app.stream.item.StreamItem;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

public final class UnlikeErrorHandler<T> implements Action1<Throwable> {
    public UnlikeErrorHandler(LikersPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable throwable) {
        LikersPresenter.getView(this.presenter).showUnlikeError();
        LikersPresenter.StreamItemView view = LikersPresenter.getView(this.presenter);
        StreamItem streamItem = this.presenter.streamItem;
        if (streamItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamItem");
            throw null;
        }
        view.onItemRebound(streamItem);
        this.presenter.loadLikers();
    }

    public final LikersPresenter presenter;
}
