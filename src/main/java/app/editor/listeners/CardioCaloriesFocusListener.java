/*
 * Focus-change handler for the cardio editor's calories field. When the field loses focus, it
 * parses the field's text as a whole number and passes it to the editor's presenter. Text that
 * does not parse is dropped, and the presenter keeps what it had.
 */
package app.editor.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link View.OnFocusChangeListener} to store the calories value when the calories field of the cardio editor loses focus
 */
public final class CardioCaloriesFocusListener implements View.OnFocusChangeListener {

    public final CardioEditorView view;

    public CardioCaloriesFocusListener(CardioEditorView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing; the value is read only when the user leaves the field.
        if (!hasFocus) {
            try {
                AppCompatEditText text = (AppCompatEditText) this.view.getCachedView(ViewIds.calories_input_text);
                Intrinsics.checkNotNullExpressionValue(text, "calories_input_text");
                // Integer.parseInt turns "250" into 250. Empty text, decimals such as "12.5" and
                // values beyond the int range each throw NumberFormatException, which the catch
                // below swallows.
                int parseInt = Integer.parseInt(String.valueOf(text.getText()));
                CardioEditorView.getPresenter(this.view).setDuration(parseInt);
            } catch (NumberFormatException e) {
                // Ignore
            }
        }
    }
}
