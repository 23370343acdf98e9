/*
 * Clamps what is typed into a set row's value input to the row's minimum and maximum and reports
 * the result to the row's listener. Text outside that range is rewritten to the nearest bound
 * through replaceTextWithoutWatcher before the value is reported.
 */
package app.activity.editor.strength.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.drawable.ResId;

import kotlin.jvm.internal.Intrinsics;

public final class SetValueTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            try {
                // Empty text, a lone minus sign or a number too large for an int throws here; the
                // catch below drops it, so nothing is reported and the text stays as typed.
                int parseInt = Integer.parseInt(editable.toString());
                int minValue = view.getSetMinValue();
                int maxValue = view.getSetMaxValue();
                // With bounds of 1 and 50, typing 75 rewrites the text to 50 and reports 50,
                // typing 0 rewrites it to 1 and reports 1, and typing 20 is reported unchanged.
                if (parseInt > maxValue) {
                    StrengthSetRowView row = view;
                    AppCompatEditText text = (AppCompatEditText) view.findViewById(ResId.set_value_input);
                    Intrinsics.checkNotNullExpressionValue(text, "set_value_input");
                    row.replaceTextWithoutWatcher(text, String.valueOf(maxValue), view.setValueWatcher);
                    parseInt = maxValue;
                } else if (parseInt < minValue) {
                    StrengthSetRowView row = view;
                    AppCompatEditText text = (AppCompatEditText) view.findViewById(ResId.set_value_input);
                    Intrinsics.checkNotNullExpressionValue(text, "set_value_input");
                    row.replaceTextWithoutWatcher(text, String.valueOf(minValue), view.setValueWatcher);
                    parseInt = minValue;
                }
                // The report runs for every value that parsed, clamped or not, but only when a
                // listener is attached.
                StrengthSetRowView.SetRowListener listener = view.listener;
                if (listener != null) {
                    listener.onValueChanged(view.setIndex, parseInt);
                }
            } catch (NumberFormatException exception) {
            }
        }
    }
    public SetValueTextWatcher(StrengthSetRowView strengthSetRowView) {
        this.view = strengthSetRowView;
    }
    /**
     * Only afterTextChanged acts; TextWatcher requires the other two hooks, and they are left
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    public final StrengthSetRowView view;
}
