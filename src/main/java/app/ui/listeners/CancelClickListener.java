/*
 * Forwards any click on its view to cancel() on the edit actions of the SearchEditPresenter it was
 * built with.
 */
package app.ui.listeners;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final SearchEditPresenter presenter;

    public CancelClickListener(SearchEditPresenter searchEditPresenter) {
        this.presenter = searchEditPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.getEditActions().cancel();
    }
}
