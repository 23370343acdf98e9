/*
 * Parses the weight field after each edit into the fragment's currentWeight. Values above 799.9
 * are capped at 799.9, and the capped value is written back into the field. Only afterTextChanged
 * does anything; the other two callbacks are empty.
 */
package app.onboarding.weight;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;

public final class WeightTextWatcher implements TextWatcher {
    public final WeightIntakeFragment presenter;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public WeightTextWatcher(WeightIntakeFragment weightIntakeFragment) {
        this.presenter = weightIntakeFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Edits are ignored while the fragment's isUpdatingText is true, and a null Editable is
        // skipped.
        if (!this.presenter.isUpdatingText && editable != null) {
            try {
                float weight = Float.parseFloat(editable.toString());
                // cap the input at the highest accepted weight
                if (weight > 799.9f) {
                    WeightIntakeFragment weightIntakeFragment = this.presenter;
                    weightIntakeFragment.setWeightText((AppCompatEditText) weightIntakeFragment._$_findCachedViewById(ViewIds.weight_input), String.valueOf(799.9f));
                    weight = 799.9f;
                }
                this.presenter.currentWeight = weight;
            } catch (NumberFormatException unused) {
                // input that is not a number leaves the current weight unchanged
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
