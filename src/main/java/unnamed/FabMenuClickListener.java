/*
 * A click listener for the client list's floating action menu. Both modes ask the
 * ElriTecListFragment presenter to check the client limit, passing a RetryAction for mode 0 or a
 * ShowContentAction for mode 1. They then close the collapsed fab menu found in the fragment's
 * view.
 */
package unnamed;

import android.view.View;

import app.coach.clients.presenter.actions.ClientListPresenter;
import app.coach.clients.presenter.actions.RetryAction;
import app.coach.clients.presenter.actions.ShowContentAction;
import app.coach.clients.view.listeners.ElriTecListFragment;
import app.res.ViewIds;
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu;

public final class FabMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ClientListPresenter presenter = ((ElriTecListFragment) this.target).getPresenter();
                // The action wraps this same presenter, so whatever checkClientLimit does with it
                // acts on this presenter. The menu is closed only after this call, and requireView
                // needs the fragment's view to exist when the click arrives.
                presenter.checkClientLimit(new RetryAction(presenter));
                ((BrandAwareFabMenu) ((ElriTecListFragment) this.target).requireView().findViewById(ViewIds.fab_collapsed)).close(true);
                return;
            }
            case 1: {
                ClientListPresenter presenter = ((ElriTecListFragment) this.target).getPresenter();
                presenter.checkClientLimit(new ShowContentAction(presenter));
                ((BrandAwareFabMenu) ((ElriTecListFragment) this.target).requireView().findViewById(ViewIds.fab_collapsed)).close(true);
                return;
            }
            // Any mode other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
    }

    public FabMenuClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
