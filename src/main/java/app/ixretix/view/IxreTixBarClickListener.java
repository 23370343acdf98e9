/*
 * On click, reveals the IxreTixActivity search bar found under ViewIds.search_bar. The found view
 * must be a SearchBar, or the cast throws.
 */
package app.ixretix.view;

import android.view.View;

import app.res.ViewIds;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.presentation.screen.ixretix.view.IxreTixActivity;

public final class IxreTixBarClickListener implements View.OnClickListener {

    public final IxreTixActivity activity;

    public IxreTixBarClickListener(IxreTixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((SearchBar) activity._$_findCachedViewById(ViewIds.search_bar)).reveal(true);
    }
}
