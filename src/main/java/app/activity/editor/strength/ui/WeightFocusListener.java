/*
 * Reacts to focus changes on a set row's weight input. Gaining focus tints the input's background
 * with the row's accent color and reports onRestValueRequested for the row's set index. Losing
 * focus tints the background transparent and, when the input was left empty, writes a formatted
 * zero back into it.
 */
package app.activity.editor.strength.ui;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.core.view.ViewUtils;
import app.res.drawable.ResColor;
import app.res.drawable.ResId;

import kotlin.jvm.internal.Intrinsics;

public final class WeightFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        if (hasFocus) {
            // The input is found by id on the row, not taken from the view passed to the callback.
            AppCompatEditText text = (AppCompatEditText) view.findViewById(ResId.weight_input);
            Intrinsics.checkNotNullExpressionValue(text, "weight_input");
            int color = view.getAccentColor().getColor();
            Intrinsics.checkNotNullParameter(text, "$this$setSupportBackgroundTintList");
            ViewCompat.setBackgroundTintList(text, ColorStateList.valueOf(color));
            StrengthSetRowView row = view;
            StrengthSetRowView.SetRowListener listener = row.listener;
            if (listener != null) {
                listener.onRestValueRequested(row.setIndex);
            }
        } else {
            // The transparent tint takes back the accent tint that was set when focus arrived.
            View valueInput = (AppCompatEditText) view.findViewById(ResId.weight_input);
            Intrinsics.checkNotNullExpressionValue(valueInput, "weight_input");
            int transparent = ResColor.transparent;
            Intrinsics.checkNotNullParameter(valueInput, "$this$setSupportBackgroundTintListFromResource");
            ViewCompat.setBackgroundTintList(valueInput, ColorStateList.valueOf(ContextCompat.getColor(valueInput.getContext(), transparent)));
            AppCompatEditText text = (AppCompatEditText) view.findViewById(ResId.weight_input);
            Intrinsics.checkNotNullExpressionValue(text, "weight_input");
            CharSequence currentText = text.getText();
            // An input left empty falls back to zero weight
            if ((currentText != null && currentText.length() != 0 ? 0 : 1) != 0) {
                // Reached only for null or zero-length text; any other text, even a value that
                // failed to parse, is kept as typed.
                StrengthSetRowView row = view;
                AppCompatEditText text2 = (AppCompatEditText) row.findViewById(ResId.weight_input);
                Intrinsics.checkNotNullExpressionValue(text2, "weight_input");
                // Zero goes through ViewUtils.formatFloat, as the clamped bounds in the weight
                // watcher do, and the row's weightWatcher is passed to replaceTextWithoutWatcher
                // along with it.
                row.replaceTextWithoutWatcher(text2, ViewUtils.formatFloat(0.0f), view.weightWatcher);
            }
        }
    }
    public WeightFocusListener(StrengthSetRowView view) {
        this.view = view;
    }
    public final StrengthSetRowView view;
}
