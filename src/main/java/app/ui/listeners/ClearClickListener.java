/*
 * Forwards a click to clear() on the presenter's edit actions, always passing null; the clicked
 * view is not used.
 */
package app.ui.listeners;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final SearchEditPresenter presenter;

    public ClearClickListener(SearchEditPresenter searchEditPresenter) {
        this.presenter = searchEditPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.getEditActions().clear(null);
    }
}
