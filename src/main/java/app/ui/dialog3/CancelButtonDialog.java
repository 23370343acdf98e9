/*
 * Single-button dialog whose button reads Cancel. A click goes to the cancel listener if one is
 * set; otherwise the dialog cancels itself.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Nullable;

import res.R;

public abstract class CancelButtonDialog extends SingleButtonDialog {

	public interface CancelListener {
		void onCancel(@Nullable Dialog dialog);
	}

	@Nullable
	public CancelListener cancelListener;

	public CancelButtonDialog(Context context) {
		super(context);
	}

	@Override
	public int getButtonText() {
		return R.string.cancel;
	}

	@Override
	public void onButtonClick(Dialog dialog) {
		if (cancelListener != null) {
			// The listener then decides whether the dialog closes.
			cancelListener.onCancel(dialog);
		} else {
			cancel();
		}
	}
}
