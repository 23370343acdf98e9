/*
 * Focus-change handler for the cardio editor's distance field. When the field loses focus, it
 * parses the field's text as a decimal number and passes it to the presenter's setDistance. Text
 * that does not parse is ignored, and the stored distance stays as it was.
 */
package app.editor.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link View.OnFocusChangeListener} to store the distance value when the distance field of the cardio editor loses focus
 */
public final class CardioDistanceFocusListener implements View.OnFocusChangeListener {

    public final CardioEditorView view;

    public CardioDistanceFocusListener(CardioEditorView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus counts; gaining focus leaves the presenter untouched.
        if (!hasFocus) {
            try {
                AppCompatEditText text = (AppCompatEditText) this.view.getCachedView(ViewIds.distance_input_text);
                Intrinsics.checkNotNullExpressionValue(text, "distance_input_text");
                // Float.parseFloat turns "5.2" into 5.2 and "5" into 5.0. Empty or non-numeric
                // text throws NumberFormatException, which is caught below.
                float parseFloat = Float.parseFloat(String.valueOf(text.getText()));
                CardioEditorView.getPresenter(this.view).setDistance(parseFloat);
            } catch (NumberFormatException e) {
                // Ignore
            }
        }
    }
}
