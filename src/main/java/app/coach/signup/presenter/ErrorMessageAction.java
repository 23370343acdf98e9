package app.coach.signup.presenter;

/**
 * Shows the throwable's message and leaves the session as it is.
 */
public final class ErrorMessageAction<T> implements d3.t.b {
    public final RegisterNewCoachPresenter presenter;

    public ErrorMessageAction(RegisterNewCoachPresenter registerNewCoachPresenter) {
        this.presenter = registerNewCoachPresenter;
    }

    @Override
    public void call(Object o) {
        Throwable t = (Throwable) o;
        this.presenter.showError(t.getMessage());
    }
}
