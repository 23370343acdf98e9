/*
 * Runs for each query emitted on the search bus: it stores the text, shows progress, then reloads
 * from page 1.
 */
package app.ixretix.users.presenter;

import rx.functions.Action1;

public class SearchQueryAction implements Action1<String> {

    public final SearchUsersPresenter presenter;

    public SearchQueryAction(SearchUsersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String userQuery) {
        // The query must be stored before loadPage, because requestPage reads presenter.query to
        // build the request.
        presenter.query = userQuery;
        presenter.view.showProgress();
        presenter.loadPage(1);
    }
}
