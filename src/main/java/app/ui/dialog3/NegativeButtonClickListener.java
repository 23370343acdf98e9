/*
 * Click handler for the negative button that passes its dialog to the listener's onCancel, doing
 * nothing when no listener is set.
 */
package app.ui.dialog3;

import android.view.View;

public final class NegativeButtonClickListener implements View.OnClickListener {
	public final ConfirmDialog dialog;

	@Override
	public final void onClick(View v) {
		ConfirmDialog.ConfirmListener it = dialog.listener;
		if (it != null) it.onCancel(dialog);
	}

	public NegativeButtonClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
}
