/*
 * Click handler, callable as a one-argument function on a View, that shows the activity's name
 * edit dialog under the fragment tag "editName". It then attaches an EditNameListener built around
 * this invoker, so a successful name change reaches the activity through the invoker. An unset
 * editNameDialog field throws an uninitialized-property exception on click.
 */
package app.profile.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.profile.EditNameDialogFragment;

import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditNameDialogInvoker extends kotlin.jvm.internal.Lambda<Unit> implements Function1<View, Unit> {
    public final AccountSettingsActivity activity;

    public EditNameDialogInvoker(AccountSettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        AccountSettingsActivity activity = this.activity;
        DialogFragment dialog = activity.editNameDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editNameDialog");
            throw null;
        }

        dialog.show(activity.getSupportFragmentManager(), "editName");
        EditNameDialogFragment nameDialog = this.activity.editNameDialog;
        if (nameDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editNameDialog");
            throw null;
        }

        // The listener is set after show(); it refreshes the activity's profile once the dialog
        // reports success.
        EditNameListener listener = new EditNameListener(this);
        Intrinsics.checkNotNullParameter(listener, "listener");
        nameDialog.listener = listener;
        return Unit.INSTANCE;
    }
}
