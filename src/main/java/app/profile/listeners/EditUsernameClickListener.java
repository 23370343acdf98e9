/*
 * Click listener that shows the activity's username edit dialog under the fragment tag
 * "editUsername" and then gives it a callback that refreshes the activity's profile on success.
 * Unlike the email and name paths, the callback holds the activity directly instead of going
 * through an invoker object. An unset editUsernameDialog field throws an uninitialized-property
 * exception before anything is shown.
 */
package app.profile.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.profile.EditUsernameDialogFragment;

import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditUsernameClickListener implements View.OnClickListener {
    public final AccountSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        AccountSettingsActivity activity = this.activity;
        DialogFragment dialog = activity.editUsernameDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editUsernameDialog");
            throw null;
        }

        dialog.show(activity.getSupportFragmentManager(), "editUsername");
        EditUsernameDialogFragment usernameDialog = this.activity.editUsernameDialog;
        if (usernameDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editUsernameDialog");
            throw null;
        }

        EditUsernameDialogFragment.UsernameChangedListener usernameChangeListener;

        // Anonymous inner class, so it reaches the activity through
        // EditUsernameClickListener.this; each click creates a fresh callback and replaces the
        // dialog's previous one.
        usernameChangeListener = new EditUsernameDialogFragment.UsernameChangedListener() {
            @Override
            public void onSuccess() {
                EditUsernameClickListener.this.activity.refreshProfile();
            }
        };

        Intrinsics.checkNotNullParameter(usernameChangeListener, "listener");
        usernameDialog.listener = usernameChangeListener;
    }

    public EditUsernameClickListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }
}
