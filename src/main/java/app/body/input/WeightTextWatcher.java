/*
 * Reads the watched text as centimetres, caps it at 250, derives the inch value from it and hands
 * both to the fragment through applyMetricHeight.
 */
package app.body.input;

import android.text.Editable;
import android.text.TextWatcher;

public final class WeightTextWatcher implements TextWatcher {
    public final HeightFragment fragment;

    public WeightTextWatcher(HeightFragment heightFragment) {
        this.fragment = heightFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!this.fragment.ignoreTextChanges && editable != null) {
            try {
                // Empty or non-numeric text throws NumberFormatException, which is swallowed, so
                // the stored heights stay as they were.
                this.fragment.cmHeight = Integer.parseInt(editable.toString());
                if (this.fragment.cmHeight > 250) {
                    this.fragment.cmHeight = 250;
                }
                HeightFragment heightFragment = this.fragment;
                // The (int) cast drops the fractional inches, so the inch value is truncated
                // rather than rounded.
                heightFragment.imperialHeight = (int) heightFragment.getLengthConverter().cmToInches(this.fragment.cmHeight);
                this.fragment.applyMetricHeight();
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
