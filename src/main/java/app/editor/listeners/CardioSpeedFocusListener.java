/*
 * Focus-change handler for the cardio editor's speed field. When the field loses focus, it parses
 * the field's text as a decimal number and passes it to the presenter's setSpeed. Text that cannot
 * be parsed is ignored, and the previous speed is kept.
 */
package app.editor.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link View.OnFocusChangeListener} to store the speed value when the speed field of the cardio editor loses focus
 */
public final class CardioSpeedFocusListener implements View.OnFocusChangeListener {

    public final CardioEditorView view;

    public CardioSpeedFocusListener(CardioEditorView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing; the value is read only when focus leaves the field.
        if (!hasFocus) {
            try {
                AppCompatEditText text = (AppCompatEditText) this.view.getCachedView(ViewIds.speed_input_text);
                Intrinsics.checkNotNullExpressionValue(text, "speed_input_text");
                // Float.parseFloat turns "12.5" into 12.5. Blank or non-numeric text throws
                // NumberFormatException, which the catch below drops.
                float parseFloat = Float.parseFloat(String.valueOf(text.getText()));
                CardioEditorView.getPresenter(this.view).setSpeed(parseFloat);
            } catch (NumberFormatException e) {
                // Ignore
            }
        }
    }
}
