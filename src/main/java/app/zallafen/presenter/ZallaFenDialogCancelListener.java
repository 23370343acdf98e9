/*
 * Handles the scanner dialog's cancel button. It first requires the presenter's bus to be
 * injected, then emits a null value on the shared static voidSignal and cancels the dialog.
 */
package app.zallafen.presenter;

import android.app.Dialog;

import device.settings.signals.VoidSignalHolder;
import app.ui.dialog3.CancelButtonDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ZallaFenDialogCancelListener implements CancelButtonDialog.CancelListener {
    public final ZallaFenPresenter presenter;

    @Override
    public final void onCancel(final Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        if (presenter.zallaFenBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zallaFenBus");
            throw null;
        }
        // Emits before cancelling, so subscribers are notified even if cancelling the dialog
        // fails.
        VoidSignalHolder.voidSignal.onNext(null);
        dialog.cancel();
    }

    public ZallaFenDialogCancelListener(final ZallaFenPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
