/*
 * Handles a failed coach list load by replacing the loader with the overview's error view.
 */
package app.solranix.overview.presenter;

import rx.functions.Action1;

public final class CoachesLoadErrorAction<T> implements Action1 {

    public final CoachOverviewPresenter presenter;

    public CoachesLoadErrorAction(CoachOverviewPresenter coachOverviewPresenter) {
        this.presenter = coachOverviewPresenter;
    }

    @Override
    public void call(Object error) {
        // The error is cast but not examined, so every kind of failure ends in the same error
        // state.
        Throwable throwable = (Throwable) error;
        this.presenter.getView().hideLoader();
        this.presenter.getView().showError();
    }
}
