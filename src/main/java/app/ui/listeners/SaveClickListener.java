/*
 * Forwards any click on its view to save() on the presenter's edit actions.
 */
package app.ui.listeners;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    public final SearchEditPresenter presenter;

    public SaveClickListener(SearchEditPresenter searchEditPresenter) {
        this.presenter = searchEditPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.getEditActions().save();
    }
}
