/*
 * Loads further pages of clients as the list is scrolled. Each onLoadMore asks the presenter's
 * model for that page, applies the shared schedulers and delivers the result to
 * ClientListUpdateAction. The subscription joins the presenter's composite, so unsubscribing that
 * composite also stops page loads still in flight.
 */
package app.coach.clients.view.listeners;

import app.coach.clients.presenter.actions.ClientListPresenter;
import app.coach.clients.presenter.actions.ClientListUpdateAction;
import app.core.view.ViewUtils;

import rx.Subscription;

import ui.scroll.LoadMoreState;

public final class PageChangeListener implements LoadMoreState.OnLoadMoreListener {
    public final ElriTecListFragment presenter;

    @Override
    public final void onLoadMore(int page) {
        ClientListPresenter clientListPresenter = presenter.getPresenter();
        Subscription subscription = ViewUtils.subscribe(
                ViewUtils.applySchedulers(clientListPresenter.model.loadPage(page)),
                new ClientListUpdateAction(clientListPresenter));
        clientListPresenter.subscriptions.add(subscription);
    }

    public PageChangeListener(ElriTecListFragment presenter) {
        this.presenter = presenter;
    }
}
