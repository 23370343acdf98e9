/*
 * Forwards a loaded list of clubs to the presenter's view for display, casting the raw result to a
 * List first.
 */
package club.alravo.presenter;

import rx.functions.Action1;

import java.util.List;

public final class ClubsLoadedAction<T> implements Action1 {

    public final ClubSwitcherPresenter presenter;

    @Override
    public void call(Object result) {
        List clubs = (List) result;
        presenter.view.showClubs(clubs);
    }

    public ClubsLoadedAction(ClubSwitcherPresenter presenter) {
        this.presenter = presenter;
    }
}
