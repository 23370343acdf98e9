package app.feed.likes.presenter;

import app.api.response.ResponseData;
import d3.t.b;

/**
 * After a like succeeds, reloads the likers so the text includes the new liker.
 */
public final class LikersLoadedAction<T> implements b<ResponseData> {
    public LikersLoadedAction(LikersPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(ResponseData response) {
        this.presenter.loadLikers();
    }

    public final LikersPresenter presenter;
}
