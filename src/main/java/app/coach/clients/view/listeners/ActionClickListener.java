/*
 * Click handler that asks the fragment's presenter to check the client limit. It passes a
 * ReloadAction built on that same presenter, so the loading state lands on the same view.
 */
package app.coach.clients.view.listeners;

import android.view.View;

import app.coach.clients.presenter.actions.ClientListPresenter;
import app.coach.clients.presenter.actions.ReloadAction;

public final class ActionClickListener implements View.OnClickListener {
    public final ElriTecListFragment fragment;

    @Override
    public final void onClick(View v) {
        // The presenter is looked up on every click rather than stored, so the listener always
        // uses the fragment's current one.
        ClientListPresenter presenter = fragment.getPresenter();
        presenter.checkClientLimit(new ReloadAction(presenter));
    }

    public ActionClickListener(ElriTecListFragment fragment) {
        this.fragment = fragment;
    }
}
