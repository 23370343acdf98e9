/*
 * Base for one-button dialogs. After BaseDialog.onCreate builds the single-button layout, the
 * button is labelled by getButtonText, tinted with the theme color and wired to onButtonClick.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import res.R;

public abstract class SingleButtonDialog extends BaseDialog {

	@Nullable
	public Button button;

	public SingleButtonDialog(Context context) {
		super(context);
	}

	@StringRes
	public abstract int getButtonText();

	public abstract void onButtonClick(Dialog dialog);

	@Override
	public int getContentLayoutId() {
		return R.layout.dialog_base_single_button;
	}

	public void updateButtonColor() {
		button.setTextColor(getThemeColor());
	}

	@CallSuper
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first, because the layout and theme only exist after the base onCreate.
		super.onCreate(savedInstanceState);
		button = findViewById(R.id.button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the dialog itself so subclasses and listeners can close it.
				onButtonClick(SingleButtonDialog.this);
			}
		});
		button.setText(getButtonText());
		updateButtonColor();
	}
}
