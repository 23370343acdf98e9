/*
 * Checks the email field's length when the field loses focus, then tells the presenter's view to
 * clear its errors or show a hint. The listener holds only the fragment. On each focus loss it
 * fetches the fragment's presenter and the current email text, so it always judges the latest
 * input. Gaining focus does nothing.
 */
package app.access.listeners;

import android.view.View;

import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;

import app.access.login2.AccessFragmentPresenter;
import app.res.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class EmailFocusListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // The presenter is read at call time rather than stored. If it is null, the throw
            // below raises a NullPointerException before any check runs.
            AccessFragmentPresenter presenter = this.fragment.getPresenter();
            String inputText = ((RoundedCornersInputEditText) this.fragment._$_findCachedViewById(ViewIds.email)).getInputText();
            if (presenter != null) {
                Intrinsics.checkNotNullParameter(inputText, "email");
                boolean isEmpty;
                if (inputText.length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                // A non-empty email shorter than six characters shows the hint
                if (isEmpty || inputText.length() >= 6) {
                    AccessFragmentPresenter.AccessView accessView = presenter.view;
                    if (accessView != null) {
                        accessView.hideErrors();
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
                        accessView2.showFirstFieldHint(6);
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

    public EmailFocusListener(AccessFragment accessFragment) {
        this.fragment = accessFragment;
    }

    public final AccessFragment fragment;
}
