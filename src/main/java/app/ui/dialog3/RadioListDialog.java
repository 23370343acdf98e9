/*
 * Dialog that lists strings as radio buttons above a Cancel button. setupContent turns the items
 * into one button per string, in order, so a button's child index equals its item index. A tap
 * reports that index to the selection listener and cancels the dialog. Items must be set before
 * the dialog is created.
 */
package app.ui.dialog3;

import app.core.di.support.ComponentFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import app.di.component.WelriNexHeaderComponent;
import app.core.view.ViewUtils;
import app.units2.PixelConverter;

import dagger.internal.Preconditions;

import res.R;

import java.util.Collections;
import java.util.List;

public abstract class RadioListDialog extends CancelButtonDialog implements View.OnClickListener {

	public interface SelectionListener {
		void onItemSelected(int selection);
	}

	public RadioGroup radioGroup;

	@Nullable
	public PixelConverter dimensionProvider;

	@Nullable
	public SelectionListener listener;

	/**
	 * Empty by default, which yields a dialog with no choices.
	 */
	public List<String> items = Collections.emptyList();

	/**
	 * Out-of-range or empty input is ignored. Call only after setupContent; for example,
	 * checkItem(2) with three items checks the third button.
	 */
	public void checkItem(int id) {
		if (items.isEmpty() || id < 0 || id >= items.size()) {
			return;
		}

		((RadioItemButton) radioGroup.getChildAt(id)).setChecked(true);
	}

	@Override
	public int getInnerLayoutId() {
		return R.layout.radio_group;
	}

	@Override
	public void setupContent() {
		radioGroup = findViewById(R.id.radio_group);

		// Fetches the theme and converters again from the radio group's component;
		// dimensionProvider supplies the left padding below.
		WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(radioGroup);
		this.theme = component.appComponent.colorItem();
		Preconditions.checkNotNull(this.theme, "Cannot return null from a non-@Nullable component method");
		this.dimensions = component.appComponent.pixelConverter();
		Preconditions.checkNotNull(this.dimensions, "Cannot return null from a non-@Nullable component method");
		this.dimensionProvider = component.appComponent.pixelConverter();
		Preconditions.checkNotNull(this.dimensionProvider, "Cannot return null from a non-@Nullable component method");

		for (int i = 0; i < items.size(); i++) {
			String key = items.get(i);
			int margin = 16;
			RadioItemButton radioButton = new RadioItemButton(getContext(), key);
			radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					radioButton.getContext().getResources().getDimensionPixelSize(R.dimen.text_body_1));
			// 16 dp left inset converted to pixels; this call sets all four sides of the padding.
			radioButton.setPadding(dimensionProvider.dpToPx((float) margin), 0, 0, 0);
			// Added at index i, which keeps child order equal to item order.
			radioGroup.addView(radioButton, i);
			ViewGroup.LayoutParams params = radioButton.getLayoutParams();
			((RadioGroup.LayoutParams) params).width = ViewGroup.LayoutParams.MATCH_PARENT;
			radioButton.setLayoutParams(params);
		}

		int count = radioGroup.getChildCount();
		// Every RadioButton child, including any from the layout, gets this dialog as its click
		// handler.
		for (int j = 0; j < count; j++) {
			View view = radioGroup.getChildAt(j);
			if (view instanceof RadioButton) {
				view.setOnClickListener(this);
			}
		}
	}


	@Override
	public void onClick(View v) {
		// The tapped child's index is the selection, so the second item gives 1; the listener must
		// be set.
		int id = radioGroup.indexOfChild(v);
		//noinspection ConstantConditions
		listener.onItemSelected(id);
		// Selecting closes the dialog through cancel.
		cancel();
	}

	/**
	 * An inner class, so it can tint its circle with the dialog's theme color; this needs the
	 * theme already injected.
	 */
	public class RadioItemButton extends AppCompatRadioButton {
		public RadioItemButton(Context context, String text) {
			super(context);
			this.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			int paddingVertical = this.getResources().getDimensionPixelSize(R.dimen.content_spacing);
			this.setPadding(0, paddingVertical, 0, paddingVertical);
			this.setTextColor(this.getResources().getColor(R.color.fg_text_primary));
			CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(RadioListDialog.this.getThemeColor()));
			this.setText(text);
		}
	}

	public RadioListDialog(Context context) {
		super(context);
		// Default cancel behaviour: the Cancel button simply cancels the dialog.
		this.cancelListener = new CancelButtonDialog.CancelListener() {
			public void onCancel(Dialog dialog) {
				dialog.cancel();
			}
		};
	}
}
