/*
 * A follow-up step handed to validateInputs in every non-login mode. It keeps the presenter and
 * the typed credentials, and when invoked it hands them to the presenter's view as a credentials
 * error.
 */
package app.access.login2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

    public final AccessFragmentPresenter presenter;
    public final String email;
    public final String password;

    public RegisterAction(AccessFragmentPresenter presenter, String email, String password) {
        super(0);
        this.presenter = presenter;
        this.email = email;
        this.password = password;
    }

    @Override
    public Unit invoke() {
        // The view is read when the action runs, not when it was built. A missing view makes the
        // call throw instead of returning Unit.
        AccessFragmentPresenter.AccessView view = this.presenter.view;
        if (view != null) {
            view.showCredentialsError(this.email, this.password);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
