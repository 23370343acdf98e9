/*
 * Shows a throwable's message through the presenter's showError, which hides progress first;
 * unlike ErrorHandlerAction it does not log out.
 */
package app.coach.signup.presenter;

public final class ErrorMessageAction<T> implements rx.functions.Action1 {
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
