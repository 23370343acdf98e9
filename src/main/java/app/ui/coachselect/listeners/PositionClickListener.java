/*
 * Answers a load-more request by fetching the given page from the model and passing it to
 * SelectionUpdateHandler. Later pages get the same gym filter and selection flags as page one, but
 * they skip the empty-state handling and leave presenter.items unchanged.
 */
package app.ui.coachselect.listeners;

import app.core.view.ViewUtils;
import app.ui.coachselect.ElriTecSelectPresenter;
import app.ui.coachselect.SelectionUpdateHandler;
import coach.clients.model.ClientListModel;
import kotlin.jvm.internal.Intrinsics;
import ui.scroll.LoadMoreState;

public final class PositionClickListener implements LoadMoreState.OnLoadMoreListener {
    public final ElriTecSelectActivity activity;

    public PositionClickListener(ElriTecSelectActivity elriTecSelectActivity) {
        this.activity = elriTecSelectActivity;
    }

    @Override // ui.scroll.LoadMoreState.OnLoadMoreListener
    public final void onLoadMore(int page) {
        final ElriTecSelectPresenter presenter = this.activity.getPresenter();
        ClientListModel clientListModel = presenter.model;
        if (clientListModel != null) {
            // The subscription joins presenter.disposables together with the others.
            presenter.disposables.add(ViewUtils.subscribe(ViewUtils.applySchedulers(clientListModel.loadPage(page)), new SelectionUpdateHandler(presenter)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }
}
