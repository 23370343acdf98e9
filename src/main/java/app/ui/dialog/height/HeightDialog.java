/*
 * Lets the user enter a height either in centimetres or in feet plus inches, chosen by a spinner
 * whose position 0 means metric. setupContent binds the fields, fills all three from stored
 * profile values, shows the set that matches the stored unit, and installs HeightUnitListener.
 * getHeight reads whichever set the spinner selects and returns it with the matching LengthUnit,
 * using total inches for imperial. The keyboard is forced up in onStart and hidden again on
 * dismiss or cancel.
 */
package app.ui.dialog.height;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog3.ConfirmDialog;
import app.units.Height;
import app.units.LengthUnit;
import app.userprofile.UserProfileManager;
import res.IdResources;
import res.LayoutResources;
import res.StringResources;

public class HeightDialog extends ConfirmDialog {

	public final Context context;
	public UserProfileManager store;

	public EditText cmField;
	public EditText feetField;
	public EditText inchField;
	public Spinner unitSpinner;

	public HeightDialog(Context context) {
		super(context);
		this.context = context;
		store = new UserProfileManager();
		setTitle(StringResources.height);
	}

	/**
	 * Casts the context to Activity, so the dialog needs an Activity context. If a focused
	 * EditText has a window token, the keyboard is hidden from it; otherwise the window's input
	 * mode is set to always hidden.
	 */
	public static void hideKeyboard(HeightDialog dialog) {
        InputMethodManager imm = (InputMethodManager) dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = ((Activity) dialog.context).getCurrentFocus();

        if (view != null && view.getWindowToken() != null &&
				EditText.class.isAssignableFrom(view.getClass())) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            ((Activity) dialog.context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

	@Override
	public int getInnerLayoutId() {
		return LayoutResources.dialog_height;
	}

	@Override
	public void setupContent() {
		cmField = (EditText) findViewById(IdResources.height_cm);
		feetField = (EditText) findViewById(IdResources.height_feet);
		inchField = (EditText) findViewById(IdResources.height_inch);
		unitSpinner = (Spinner) findViewById(IdResources.height_unit_spinner);
		// A separate local manager supplies the stored heights, while the unit choice below reads
		// the store field.
		UserProfileManager store = new UserProfileManager();
		int imperial = store.getHeightImperial();
		int metric = store.getHeightMetric();
		// Splits total inches into feet and inches. For example, 70 gives inches 10 and feet (70 -
		// 10) / 12 = 5.
		int inches = imperial %12;
		int feet = (imperial - inches) / 12;
		cmField.setText(String.valueOf(metric));
		feetField.setText(String.valueOf(feet));
		inchField.setText(String.valueOf(inches));

		if (this.store.usesMetricLength()) {
			unitSpinner.setSelection(0);
			feetField.setVisibility(View.GONE);
			inchField.setVisibility(View.GONE);
			cmField.setVisibility(View.VISIBLE);
		} else {
			unitSpinner.setSelection(1);
			feetField.setVisibility(View.VISIBLE);
			inchField.setVisibility(View.VISIBLE);
			cmField.setVisibility(View.GONE);
		}

		// Later spinner changes swap the visible fields the same way the branch above does.
		unitSpinner.setOnItemSelectedListener(new HeightUnitListener(this));

        tintEditText(cmField);
        tintEditText(feetField);
        tintEditText(inchField);

		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				hideKeyboard(HeightDialog.this);
			}
		});
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				hideKeyboard(HeightDialog.this);
			}
		});
	}

    public final void tintEditText(EditText textEdit) {
        textEdit.getBackground().setColorFilter(getThemeColor(), PorterDuff.Mode.SRC_ATOP);
    }

	public Height getHeight() {

		boolean isMetric = unitSpinner.getSelectedItemPosition() == 0;

		final int value;
		if (isMetric) {

			value = readCm();
		} else {

			String feetString = feetField.getText().toString();
			String inchString = inchField.getText().toString();

			int feet = 0;
			int inch = 0;
			// Both numbers are parsed in one try, so a bad feet value also leaves inch at 0. Feet
			// "5" with an empty inch field gives 60.
			try {
				feet = Integer.parseInt(feetString);
				inch = Integer.parseInt(inchString);
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			}

			value = feet * 12 + inch;
		}

		return new Height(value,selectedUnit());
	}

	/**
	 * Returns 0 when the field is empty or not a whole number.
	 */
	public final int readCm() {
		String text = cmField.getText().toString();
		int cm = 0;
		try {
			cm = Integer.parseInt(text);
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}
		return cm;
	}

	@Override
	public void onStart() {
		super.onStart();
		((FragmentActivity)context)
				.getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		InputMethodManager imm = (InputMethodManager)
				context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the keyboard to show as the dialog starts; hideKeyboard reverses this.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public final LengthUnit selectedUnit() {
		// Any position other than 0 counts as imperial. getHeight uses the same test, so value and
		// unit agree.
		return unitSpinner.getSelectedItemPosition() == 0 ? LengthUnit.CM : LengthUnit.INCH;
	}

}
