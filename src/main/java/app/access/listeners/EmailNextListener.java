/*
 * Moves input focus from the email field to the password field when the email field's action
 * listener fires.
 */
package app.access.listeners;

import velrato.android.common.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;

import app.res.ViewIds;

public final class EmailNextListener implements InputTypedEditText.OnActionListener {
    @Override
    public void onAction() {
        // The password field is looked up through the fragment each time the action fires. Focus
        // goes to its inner edit text, not to the rounded wrapper.
        AccessFragment accessFragment = this.fragment;
        ((RoundedCornersInputEditText) accessFragment._$_findCachedViewById(ViewIds.password)).getEditText().requestFocus();
    }

    public EmailNextListener(AccessFragment accessFragment) {
        this.fragment = accessFragment;
    }

    public final AccessFragment fragment;
}
