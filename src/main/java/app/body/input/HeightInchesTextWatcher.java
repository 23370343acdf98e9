/*
 * Recomputes the fragment's height whenever the watched text changes, reading the edited text as
 * feet and the inch field as inches. The total is capped, converted to whole centimetres and
 * handed to applyImperialHeight.
 */
package app.body.input;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;

import o1.v.c.Intrinsics;

public final class HeightInchesTextWatcher implements TextWatcher {
    public final HeightFragment fragment;

    public HeightInchesTextWatcher(HeightFragment heightFragment) {
        this.fragment = heightFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Nothing happens while the fragment's ignoreTextChanges flag is set or the Editable is
        // null.
        if (!this.fragment.ignoreTextChanges && editable != null) {
            try {
                AppCompatEditText inchInput = (AppCompatEditText) this.fragment._$_findCachedViewById(ViewIds.inch_input);
                Intrinsics.d(inchInput, "inch_input");
                // The inch field is parsed first, so an empty inch field aborts the update through
                // the swallowed NumberFormatException even when the feet text is valid.
                int inches = Integer.parseInt(inchInput.getEditableText().toString());
                // The edited text holds feet; the inch field is added on top
                this.fragment.imperialHeight = Integer.parseInt(editable.toString()) * 12 + inches;
                // Example: 5 feet with 11 inches gives 71 and passes, while 8 feet with 0 inches
                // gives 96 and is cut to 95.
                if (this.fragment.imperialHeight > 95) {
                    this.fragment.imperialHeight = 95;
                }
                HeightFragment heightFragment = this.fragment;
                heightFragment.cmHeight = (int) heightFragment.getLengthConverter().inchesToCm(this.fragment.imperialHeight);
                this.fragment.applyImperialHeight();
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
