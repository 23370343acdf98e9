/*
 * Acts as the error callback for the presenter's connect and disconnect requests: whatever the
 * error is, it only tells the view to show an error.
 */
package app.solranix.connecttocoach.presenter;

public final class CoachActionFailureHandler<T> implements rx.functions.Action1 {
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
