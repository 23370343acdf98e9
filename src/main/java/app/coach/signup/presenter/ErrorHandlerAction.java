/*
 * Handles an error thrown by the coaching request that registerNewCoach sends: its message goes to
 * showError, which also hides progress, and the session is then logged out.
 */
package app.coach.signup.presenter;

public final class ErrorHandlerAction<T> implements rx.functions.Action1 {
    public final RegisterNewCoachPresenter presenter;

    public ErrorHandlerAction(RegisterNewCoachPresenter registerNewCoachPresenter) {
        this.presenter = registerNewCoachPresenter;
    }

    @Override
    public void call(Object o) {
        Throwable it = (Throwable) o;
        RegisterNewCoachPresenter registerNewCoachPresenter = this.presenter;
        registerNewCoachPresenter.showError(it.getMessage());
        registerNewCoachPresenter.logout();
    }
}
