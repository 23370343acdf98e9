/*
 * Reloads the likers text whenever a response arrives, without reading it, so successful and
 * failed responses both trigger a reload.
 */
package app.feed.likes.presenter;

import app.api.response.ResponseData;
import rx.functions.Action1;

public final class LikersRefreshAction<T> implements Action1<ResponseData> {
    public LikersRefreshAction(LikersPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(ResponseData response) {
        this.presenter.loadLikers();
    }

    public final LikersPresenter presenter;
}
