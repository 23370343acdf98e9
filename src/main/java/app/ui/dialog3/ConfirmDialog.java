/*
 * Two-button dialog using the ok/cancel layout. updateTitle, run from BaseDialog.onCreate, finds
 * both buttons, colors them with the theme, applies any custom labels and routes clicks to the
 * listener.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import res.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A dialog box which basically has ok and cancel as standard.
 */
public abstract class ConfirmDialog extends BaseDialog {

	/**
	 * These labels replace the layout's defaults only when non-empty, and only if set before
	 * updateTitle runs.
	 */
	public String positiveText;
	public String negativeText;

	public interface ConfirmListener {
		void onConfirm(Dialog dialog);
		void onCancel(Dialog dialog);
	}

	/**
	 * Read at click time, so it can be set or swapped after the dialog is built; neither button
	 * closes the dialog itself.
	 */
	public ConfirmListener listener;

	public Button negativeButton;
	public Button positiveButton;

	public ConfirmDialog(Context context) {
		super(context);
	}

	public void setCallback(ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.dialog_ok_cancel;
	}

	public void updateTitle() {
		super.updateTitle();

		// Title on the buttons
		findButtons();
		updateButtonColors();

		if (!TextUtils.isEmpty(positiveText)) {
			positiveButton.setText(positiveText);
		}
		if (!TextUtils.isEmpty(negativeText)) {
			negativeButton.setText(negativeText);
		}

		setupPositiveClick();
		// Cancel clicks go to listener.onCancel through a separate class.
		negativeButton.setOnClickListener(new NegativeButtonClickListener(this));
	}

	public void updateButtonColors() {
		positiveButton.setTextColor(getThemeColor());
		negativeButton.setTextColor(getThemeColor());
	}

	public void findButtons() {
		View v = findViewById(R.id.button_ok);
		Intrinsics.checkNotNullExpressionValue(v, "findViewById(R.id.button_ok)");
		this.positiveButton = ((Button) v);
		v = findViewById(R.id.button_cancel);
		Intrinsics.checkNotNullExpressionValue(v, "findViewById(R.id.button_cancel)");
		this.negativeButton = ((Button) v);
	}

	public void setupPositiveClick() {
		positiveButton.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				// Without a listener the click does nothing and the dialog stays open.
				if (listener != null) listener.onConfirm(ConfirmDialog.this);
			}
		});
	}
}
