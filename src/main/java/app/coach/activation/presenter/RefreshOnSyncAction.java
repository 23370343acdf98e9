/*
 * Re-shows the detail screen's navigation items whenever the observed stream emits. The event's
 * content is ignored.
 */
package app.coach.activation.presenter;

import rx.functions.Action1;

public final class RefreshOnSyncAction<T> implements Action1<Object> {

    public final ElriTecDetailPresenter presenter;

    public RefreshOnSyncAction(ElriTecDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object event) {
        presenter.showNavigationItems();
    }
}
