/*
 * On click, looks up the view under ViewIds.search_bar through the activity's cached view lookup
 * and calls reveal(true). That view must be a SearchBar, or the cast throws.
 */
package app.ixretix.users.view;

import android.view.View;

import app.res.ViewIds;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.presentation.screen.ixretix._page.user.view.SearchUsersActivity;

public final class SearchBarClickListener implements View.OnClickListener {

    public final SearchUsersActivity activity;

    public SearchBarClickListener(SearchUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((SearchBar) activity._$_findCachedViewById(ViewIds.search_bar)).reveal(true);
    }
}
