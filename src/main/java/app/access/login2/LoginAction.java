/*
 * A follow-up step handed to validateInputs in login mode. It stores the presenter and the typed
 * credentials, and when invoked it passes them to the presenter's view to be shown.
 */
package app.access.login2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

    public final AccessFragmentPresenter presenter;
    public final String email;
    public final String password;

    public LoginAction(AccessFragmentPresenter presenter, String email, String password) {
        super(0);
        this.presenter = presenter;
        this.email = email;
        this.password = password;
    }

    @Override
    public Unit invoke() {
        // The view is read at invoke time, not at construction, so a view set after the action was
        // built is the one used. If no view is set, the call throws.
        AccessFragmentPresenter.AccessView view = this.presenter.view;
        if (view != null) {
            view.showCredentials(this.email, this.password);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
