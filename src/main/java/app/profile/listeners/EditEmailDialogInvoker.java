/*
 * Click handler, callable as a one-argument function on a View, that shows the activity's email
 * edit dialog under the fragment tag "editEmail". It then attaches a SmartLockListener built
 * around this invoker, so a successful email change reaches the activity through the invoker's
 * activity field. The editUserEmailDialog field must be set before the first click, or an
 * uninitialized-property exception is thrown.
 */
package app.profile.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.profile.EditEmailDialogFragment;

import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditEmailDialogInvoker extends kotlin.jvm.internal.Lambda<Unit> implements Function1<View, Unit> {
    public final AccountSettingsActivity activity;

    public EditEmailDialogInvoker(AccountSettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View value) {
        // The clicked view is only checked for null and is otherwise unused.
        Intrinsics.checkNotNullParameter((View) value, "it");
        AccountSettingsActivity activity = this.activity;
        DialogFragment dialog = activity.editUserEmailDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editUserEmailDialog");
            throw null;
        }

        dialog.show(activity.getSupportFragmentManager(), "editEmail");
        EditEmailDialogFragment emailDialog = this.activity.editUserEmailDialog;
        if (emailDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editUserEmailDialog");
            throw null;
        }

        // The listener is attached after show() and keeps this invoker, through which it later
        // reads the activity.
        SmartLockListener listener = new SmartLockListener(this);
        Intrinsics.checkNotNullParameter(listener, "listener");
        emailDialog.listener = listener;
        return Unit.INSTANCE;
    }
}
