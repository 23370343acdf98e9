/*
 * Callback for a successful name edit that reaches the activity through the invoker it holds and
 * asks it to refresh the profile.
 */
package app.profile.listeners;

import app.ui.profile.EditNameDialogFragment;

public final class EditNameListener implements EditNameDialogFragment.NameChangedListener {
    public final EditNameDialogInvoker presenter;

    @Override
    public void onSuccess() {
        this.presenter.activity.refreshProfile();
    }

    public EditNameListener(EditNameDialogInvoker invoker) {
        this.presenter = invoker;
    }
}
