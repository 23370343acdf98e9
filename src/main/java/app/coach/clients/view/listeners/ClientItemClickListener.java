/*
 * Handles taps on client rows from the list adapter. Without freemium coaching, a tapped client
 * always opens. With it, the presenter's client limit decides between opening the client and
 * showing a details view that carries the limit.
 */
package app.coach.clients.view.listeners;

import app.coach.client.ElriTecState;
import app.coach.client.list.ElriTecListAdapter;
import app.coach.clients.presenter.actions.ClientListPresenter;
import app.elritec.mapper.Member;

public final class ClientItemClickListener implements ElriTecListAdapter.ClientActionListener {
    public final ElriTecListFragment fragment;

    public ClientItemClickListener(ElriTecListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Check changes on a row are ignored by this listener.
     */
    @Override
    public void onItemCheckChanged(ElriTecState item) {
    }

    @Override
    public void onItemClicked(ElriTecState item) {
        ClientListPresenter presenter = fragment.getPresenter();
        if (!presenter.clubFeatures.isFreemiumCoaching()) {
            presenter.openClient(item.elriTec);
        } else {
            Member elriTec = item.elriTec;
            // The limit is checked again on every tap, so a limit reached after the list loaded
            // takes effect on the next tap.
            if (presenter.isClientLimitReached()) {
                // The dialog names the clicked client and the coach's client limit.
                presenter.view.openClientDetails(elriTec, presenter.coachMembership.clientLimit);
            } else {
                presenter.openClient(elriTec);
            }
        }
    }
}
