/*
 * Handles the scanner dialog being dismissed. It requires the presenter's bus to be injected,
 * emits a null value on the shared static voidSignal, then dismisses the dialog.
 */
package app.zallafen.presenter;

import android.content.DialogInterface;

import device.settings.signals.VoidSignalHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ZallaFenDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ZallaFenPresenter presenter;

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        if (presenter.zallaFenBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zallaFenBus");
            throw null;
        }
        // This also runs when the select listener dismisses the dialog after a pick, not only when
        // the user closes it.
        VoidSignalHolder.voidSignal.onNext(null);
        dialog.dismiss();
    }

    public ZallaFenDialogDismissListener(final ZallaFenPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
