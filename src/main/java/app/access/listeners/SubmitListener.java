/*
 * Handles the submit action on the access form. It reads the current email and password and asks
 * the presenter to validate them, passing along a follow-up action chosen by the screen's mode.
 * Login mode gets a LoginAction, which shows the credentials; any other mode gets a
 * RegisterAction, which shows a credentials error. Each action captures the presenter and the two
 * strings as they were when submit fired.
 */
package app.access.listeners;

import velrato.android.common.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;

import app.access.login2.AccessFragmentPresenter;
import app.access.login2.LoginAction;
import app.access.login2.RegisterAction;
import app.res.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitListener implements InputTypedEditText.OnActionListener {
    @Override
    public void onAction() {
        AccessFragmentPresenter presenter = this.fragment.getPresenter();
        // Both fields are read before the presenter null check, so the lookups run even when the
        // call then throws.
        String inputText = ((RoundedCornersInputEditText) this.fragment._$_findCachedViewById(ViewIds.email)).getInputText();
        String inputText2 = ((RoundedCornersInputEditText) this.fragment._$_findCachedViewById(ViewIds.password)).getInputText();
        if (presenter != null) {
            Intrinsics.checkNotNullParameter(inputText, "email");
            Intrinsics.checkNotNullParameter(inputText2, "password");
            AccessFragmentPresenter.AccessView accessView = presenter.view;
            if (accessView != null) {
                // The action run after validation depends on whether the screen is in login mode
                if (accessView.getAccessSource() == AccessFragment.AccessMode.LOGIN) {
                    Intrinsics.checkNotNullParameter(inputText, "email");
                    Intrinsics.checkNotNullParameter(inputText2, "password");
                    presenter.validateInputs(inputText, inputText2, new LoginAction(presenter, inputText, inputText2));
                    return;
                }
                Intrinsics.checkNotNullParameter(inputText, "email");
                Intrinsics.checkNotNullParameter(inputText2, "password");
                presenter.validateInputs(inputText, inputText2, new RegisterAction(presenter, inputText, inputText2));
                return;
            }
            // The presenter has no view set, so the call throws instead of validating.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // A null presenter ends here with a NullPointerException, before any validation.
        throw null;
    }

    public SubmitListener(AccessFragment accessFragment) {
        this.fragment = accessFragment;
    }

    public final AccessFragment fragment;
}
