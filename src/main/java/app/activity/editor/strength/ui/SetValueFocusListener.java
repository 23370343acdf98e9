/*
 * Reacts to focus changes on a set row's value input. Gaining focus tints the input's background
 * with the row's accent color and reports onRestClicked for the row's set index. Losing focus
 * tints the background transparent and, when the input was left empty, writes the row's minimum
 * set value back into it.
 */
package app.activity.editor.strength.ui;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.res.drawable.ResColor;
import app.res.drawable.ResId;

import kotlin.jvm.internal.Intrinsics;

public final class SetValueFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        if (hasFocus) {
            // The input is looked up by id on the row each time, not taken from the view passed to
            // the callback.
            AppCompatEditText text = (AppCompatEditText) view.findViewById(ResId.set_value_input);
            Intrinsics.checkNotNullExpressionValue(text, "set_value_input");
            int color = view.getAccentColor().getColor();
            Intrinsics.checkNotNullParameter(text, "$this$setSupportBackgroundTintList");
            ViewCompat.setBackgroundTintList(text, ColorStateList.valueOf(color));
            StrengthSetRowView row = view;
            StrengthSetRowView.SetRowListener listener = row.listener;
            if (listener != null) {
                listener.onRestClicked(row.setIndex);
            }
        } else {
            // The transparent tint replaces the accent tint that was set when focus arrived.
            View valueInput = (AppCompatEditText) view.findViewById(ResId.set_value_input);
            Intrinsics.checkNotNullExpressionValue(valueInput, "set_value_input");
            int transparent = ResColor.transparent;
            Intrinsics.checkNotNullParameter(valueInput, "$this$setSupportBackgroundTintListFromResource");
            ViewCompat.setBackgroundTintList(valueInput, ColorStateList.valueOf(ContextCompat.getColor(valueInput.getContext(), transparent)));
            AppCompatEditText text = (AppCompatEditText) view.findViewById(ResId.set_value_input);
            Intrinsics.checkNotNullExpressionValue(text, "set_value_input");
            CharSequence currentText = text.getText();
            // An input left empty falls back to the minimum value
            if ((currentText != null && currentText.length() != 0 ? 0 : 1) != 0) {
                // Reached only for null or zero-length text; any other text, even text that is not
                // a number, is kept as typed.
                StrengthSetRowView row = view;
                AppCompatEditText text2 = (AppCompatEditText) row.findViewById(ResId.set_value_input);
                Intrinsics.checkNotNullExpressionValue(text2, "set_value_input");
                // The refill goes through the row's replaceTextWithoutWatcher with its
                // setValueWatcher; with a set minimum of 1, for example, an emptied input reads 1
                // once focus leaves it.
                row.replaceTextWithoutWatcher(text2, String.valueOf(view.getSetMinValue()), view.setValueWatcher);
            }
        }
    }
    public SetValueFocusListener(StrengthSetRowView view) {
        this.view = view;
    }
    public final StrengthSetRowView view;
}
