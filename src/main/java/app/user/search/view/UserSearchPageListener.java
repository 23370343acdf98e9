/*
 * Passes each load-more page number from the scroll state to the presenter's loadPage.
 */
package app.user.search.view;

import ui.scroll.LoadMoreState;

/**
 * Forwards pagination requests to the presenter
 */
public final class UserSearchPageListener implements LoadMoreState.OnLoadMoreListener {

    public final PaginatedListActivity presenter;

    @Override
    public final void onLoadMore(int it) {
        // The number is passed unchanged, so it must use the presenter's numbering, where 1 is the
        // first page.
        this.presenter.getPresenter().loadPage(it);
    }

    public UserSearchPageListener(PaginatedListActivity presenter) {
        this.presenter = presenter;
    }
}
