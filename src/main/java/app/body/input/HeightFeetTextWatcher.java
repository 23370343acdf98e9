/*
 * Recomputes the fragment's height whenever the watched text changes. The edited text counts as
 * inches, and the feet field adds twelve inches per foot. The sum is capped, converted to whole
 * centimetres and applied through applyImperialHeight.
 */
package app.body.input;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;

import o1.v.c.Intrinsics;

public final class HeightFeetTextWatcher implements TextWatcher {
    public final HeightFragment fragment;

    public HeightFeetTextWatcher(HeightFragment heightFragment) {
        this.fragment = heightFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!this.fragment.ignoreTextChanges && editable != null) {
            // Empty or non-numeric text in either field ends in a swallowed NumberFormatException,
            // and both stored heights stay unchanged.
            try {
                AppCompatEditText feetInput = (AppCompatEditText) this.fragment._$_findCachedViewById(ViewIds.feet_input);
                Intrinsics.d(feetInput, "feet_input");
                int feetInInches = Integer.parseInt(feetInput.getEditableText().toString()) * 12;
                this.fragment.imperialHeight = Integer.parseInt(editable.toString()) + feetInInches;
                // Example: 8 feet 2 inches gives 98, which is cut to 95 before the conversion.
                if (this.fragment.imperialHeight > 95) {
                    this.fragment.imperialHeight = 95;
                }
                HeightFragment heightFragment = this.fragment;
                // The (int) cast truncates the converted value toward zero.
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
