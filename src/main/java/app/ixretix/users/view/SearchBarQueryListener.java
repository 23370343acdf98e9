/*
 * Pushes every query text change into the static IxreTixBus.queryRelay, which SearchUsersPresenter
 * subscribes to. The activity's bus instance is only null-checked, not used for the emission. If
 * it is unset, Intrinsics.m gets "ixreTixBus" and a NullPointerException is thrown instead of
 * emitting.
 */
package app.ixretix.users.view;

import app.social.search.bus.IxreTixBus;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.presentation.screen.ixretix._page.user.view.SearchUsersActivity;
import o1.v.c.Intrinsics;

public final class SearchBarQueryListener implements SearchBar.OnQueryTextChangedListener {

    public final SearchUsersActivity activity;

    public SearchBarQueryListener(SearchUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryTextChanged(String query) {
        SearchUsersActivity searchUsersActivity = activity;
        IxreTixBus ixreTixBus = searchUsersActivity.ixreTixBus;
        if (ixreTixBus != null) {
            IxreTixBus.queryRelay.onNext(query);
        } else {
            Intrinsics.m("ixreTixBus");
            throw null;
        }
    }
}
