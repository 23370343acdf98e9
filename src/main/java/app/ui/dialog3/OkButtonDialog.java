/*
 * Single-button dialog showing OK. A click passes the dialog to the listener's onConfirm; without
 * a listener nothing happens and the dialog stays open.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Nullable;

import res.R;

public abstract class OkButtonDialog extends SingleButtonDialog {

	public interface OkListener {
		void onConfirm(@Nullable Dialog dialog);
	}

	@Nullable
	public OkListener listener;

	public OkButtonDialog(Context context) {
		super(context);
	}

	@Override
	public int getButtonText() {
		return R.string.dialog_button_ok;
	}

	@Override
	public void onButtonClick(Dialog dialog) {
		if (listener != null) {
			listener.onConfirm(dialog);
		}
	}
}
