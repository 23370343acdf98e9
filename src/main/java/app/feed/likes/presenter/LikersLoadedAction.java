/*
 * Reloads the likers text whenever a response arrives, without reading it, so the sentence is
 * rebuilt from a fresh fetch.
 */
package app.feed.likes.presenter;

import app.api.response.ResponseData;
import rx.functions.Action1;

public final class LikersLoadedAction<T> implements Action1<ResponseData> {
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
