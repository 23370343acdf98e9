/*
 * Forwards the keyboard's Done action from a password text field to its PasswordView's done
 * listener. The listener field is read on each action, so a listener set after this object is
 * built still counts. Done with no listener, and every other action, returns false, which leaves
 * the TextView its own handling.
 */
package app.core.common.presentation.widget.password;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import velrato.android.common.presentation.widget.password.PasswordView;

/** The keyboard's "Done" on the password field tells the field's listener, when one is set. */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    public final PasswordView passwordView;

    public PasswordEditorActionListener(PasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && passwordView.actionDoneListener != null) {
            passwordView.actionDoneListener.onActionDone();
            return true;
        }
        return false;
    }
}
