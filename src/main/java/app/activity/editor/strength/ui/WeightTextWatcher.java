/*
 * Clamps the weight typed into a set row to the range 0 to 999.9 and reports it to the row's
 * listener as a Weight in the unit of the row's current set weight. Text outside that range is
 * rewritten to the formatted bound before the weight is reported.
 */
package app.activity.editor.strength.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.view.ViewUtils;
import app.res.drawable.ResId;
import app.units.Weight;

import kotlin.jvm.internal.Intrinsics;

public final class WeightTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            try {
                // Empty or non-numeric text throws here and the catch drops it, so no weight is
                // reported and the text stays as typed.
                float parseFloat = Float.parseFloat(editable.toString());
                // Typing 1200 rewrites the text to the formatted 999.9 and reports 999.9; typing
                // -3 rewrites it to the formatted 0 and reports 0; typing 72.5 is reported as it
                // is.
                if (parseFloat > 999.9f) {
                    String formatted = ViewUtils.formatFloat(999.9f);
                    StrengthSetRowView row = view;
                    AppCompatEditText text = (AppCompatEditText) view.findViewById(ResId.weight_input);
                    Intrinsics.checkNotNullExpressionValue(text, "weight_input");
                    row.replaceTextWithoutWatcher(text, formatted, view.weightWatcher);
                    parseFloat = 999.9f;
                } else if (parseFloat < 0.0f) {
                    String formatted = ViewUtils.formatFloat(0.0f);
                    StrengthSetRowView row = view;
                    AppCompatEditText text = (AppCompatEditText) view.findViewById(ResId.weight_input);
                    Intrinsics.checkNotNullExpressionValue(text, "weight_input");
                    row.replaceTextWithoutWatcher(text, formatted, view.weightWatcher);
                    parseFloat = 0.0f;
                }
                StrengthSetRowView.SetRowListener listener = view.listener;
                if (listener != null) {
                    // Only the number comes from the text; the unit is read from the row's set on
                    // each change, and the call carries the row's set index.
                    listener.onSetTypeChanged(view.setIndex, new Weight(parseFloat, view.getSet().weight.unit));
                }
            } catch (NumberFormatException exception) {
            }
        }
    }
    public WeightTextWatcher(StrengthSetRowView strengthSetRowView) {
        this.view = strengthSetRowView;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    public final StrengthSetRowView view;
}
