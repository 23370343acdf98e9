/*
 * Adapts a confirm dialog's two buttons to a BecomeProListener. Confirm reports the stored message
 * type and then dismisses the dialog, while cancel only cancels it.
 */
package app.ui.becomepro;

import android.app.Dialog;

import androidx.annotation.Nullable;

import app.ui.dialog3.ConfirmDialog;

public final class BecomeProDialogListener implements ConfirmDialog.ConfirmListener {
	public void onConfirm(@Nullable Dialog dialog) {
		this.listener.onUpgradeRequested(this.messageType);
		// Both callbacks accept a null dialog and then skip closing it.
		if (dialog != null) {
			dialog.dismiss();
		}

	}

	public void onCancel(@Nullable Dialog dialog) {
		if (dialog != null) {
			dialog.cancel();
		}

	}

	public final BecomeProHelper.BecomeProListener listener;
	public final BecomeProHelper.BecomeProMessageType messageType;

	public BecomeProDialogListener(BecomeProHelper.BecomeProListener listener, BecomeProHelper.BecomeProMessageType messageType) {
		this.listener = listener;
		this.messageType = messageType;
	}
}
