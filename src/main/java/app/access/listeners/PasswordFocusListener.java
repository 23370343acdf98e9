/*
 * Checks the password field's length when the field loses focus, then tells the presenter's view
 * to clear all errors or show the first error. Only the fragment is stored. The presenter and the
 * password text are fetched fresh on each focus loss, so edits made since the last check are seen.
 * Gaining focus does nothing.
 */
package app.access.listeners;

import android.view.View;

import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;

import app.access.login2.AccessFragmentPresenter;
import app.res.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordFocusListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // If the presenter is null, the code skips validation and ends in the
            // NullPointerException thrown below.
            AccessFragmentPresenter presenter = this.fragment.getPresenter();
            String inputText = ((RoundedCornersInputEditText) this.fragment._$_findCachedViewById(ViewIds.password)).getInputText();
            if (presenter != null) {
                Intrinsics.checkNotNullParameter(inputText, "password");
                boolean isEmpty;
                if (inputText.length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                // A non-empty password shorter than six characters shows the error
                if (isEmpty || inputText.length() >= 6) {
                    AccessFragmentPresenter.AccessView accessView = presenter.view;
                    if (accessView != null) {
                        accessView.clearAllErrors();
                        return;
                    } else {
                        // This is reached when the presenter's view was never set. The call
                        // throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                } else {
                    AccessFragmentPresenter.AccessView accessView2 = presenter.view;
                    if (accessView2 != null) {
                        accessView2.showFirstError(6);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
            } else {
                throw null;
            }
        }
    }

    public PasswordFocusListener(AccessFragment accessFragment) {
        this.fragment = accessFragment;
    }

    public final AccessFragment fragment;
}
