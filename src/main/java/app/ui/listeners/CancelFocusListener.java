/*
 * Calls cancel() on the presenter's edit actions each time its view gains focus; losing focus does
 * nothing.
 */
package app.ui.listeners;

import android.view.View;

public final class CancelFocusListener implements View.OnFocusChangeListener {
    public final SearchEditPresenter presenter;

    public CancelFocusListener(SearchEditPresenter searchEditPresenter) {
        this.presenter = searchEditPresenter;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.presenter.getEditActions().cancel();
        }
    }
}
