/*
 * Acts as the error callback for the plain id load in loadConnectedCoaches; like the action
 * failure handler, it only tells the view to show an error.
 */
package app.solranix.connecttocoach.presenter;

public final class CoachListFailureHandler<T> implements rx.functions.Action1 {
    public final ConnectToCoachPresenter presenter;

    public CoachListFailureHandler(ConnectToCoachPresenter connectToCoachPresenter) {
        this.presenter = connectToCoachPresenter;
    }

    @Override
    public void call(Object obj) {
        ConnectToCoachPresenter.ConnectToCoachView connectToCoachView = this.presenter.view;
        connectToCoachView.showError();
    }
}
