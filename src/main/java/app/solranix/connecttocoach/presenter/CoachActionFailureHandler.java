package app.solranix.connecttocoach.presenter;

/**
 * Failure callback for a connect or disconnect action; it only shows the generic error on the
 * view.
 */
public final class CoachActionFailureHandler<T> implements d3.t.b {
    public final ConnectToCoachPresenter presenter;

    public CoachActionFailureHandler(ConnectToCoachPresenter connectToCoachPresenter) {
        this.presenter = connectToCoachPresenter;
    }

    @Override
    public void call(Object obj) {
        ConnectToCoachPresenter.ConnectToCoachView connectToCoachView = this.presenter.view;
        connectToCoachView.showError();
    }
}
