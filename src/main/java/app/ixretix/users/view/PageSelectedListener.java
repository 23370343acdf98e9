/*
 * Forwards a load-more page number from the list's scroll state to the fragment's presenter. If
 * that presenter is still null, Intrinsics.m gets "presenter" and a NullPointerException is
 * thrown.
 */
package app.ixretix.users.view;

import app.user.search.presenter.UserSearchBasePresenter;
import o1.v.c.Intrinsics;
import ui.scroll.LoadMoreState;

public final class PageSelectedListener implements LoadMoreState.OnLoadMoreListener {

    public final FollowingSearchFragment fragment;

    public PageSelectedListener(FollowingSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(int pageNumber) {
        UserSearchBasePresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.loadPage(pageNumber);
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }
}
