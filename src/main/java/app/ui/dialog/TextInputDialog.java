/*
 * Confirm dialog with one text field. Its text, hint, length limit, input type and line count are
 * set on the object, and setupContent then applies them. setupContent also tints the field with
 * the theme colour, selects all of its text and asks for the keyboard to stay visible. dismiss
 * clears focus and asks for the keyboard to stay hidden. getInputText reads the field's live text
 * for the confirm listener given to the constructor.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.view.ViewUtils;
import app.ui.dialog3.ConfirmDialog;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputDialog extends ConfirmDialog {

    public final ConfirmListener editTextListener;
    public String text;
    /**
     * Zero or less adds no length filter.
     */
    public int maxLength;
    /**
     * Zero keeps the input type from the layout.
     */
    public int inputType;
    public String hint;
    /**
     * Defaults to one line.
     */
    public int maxLines = 1;

    @Override
    public int getInnerLayoutId() {
        return R.layout.dialog_edit_text;
    }

    public TextInputDialog(Context context, final ConfirmListener editTextListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(editTextListener, "editTextListener");
        this.editTextListener = editTextListener;

        // The same listener also serves as the base class's confirm listener.
        listener = editTextListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((BrandAwareEditText)findViewById(R.id.input)).clearFocus();
        // getWindow may return null, in which case the keyboard mode is left unchanged.
        Window window = getWindow();
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * If setText was never called, text is null and the field starts empty.
     */
    @Override
    public void setupContent() {
        ((BrandAwareEditText)findViewById(R.id.input)).setText(text);

        final EditText editText = (BrandAwareEditText)findViewById(R.id.input);
        Intrinsics.checkNotNullExpressionValue(editText, "input");
        editText.setHint(hint);

        if (maxLength > 0) {
            final EditText limitedInput = (BrandAwareEditText)findViewById(R.id.input);
            Intrinsics.checkNotNullExpressionValue(limitedInput, "input");
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            // setFilters replaces the field's existing filters, and the limit applies only to
            // later edits, so an initial text longer than maxLength is not cut. With maxLength 20,
            // a 21st typed character is refused.
            limitedInput.setFilters(new InputFilter.LengthFilter[]{
                    lengthFilter
            });
        }

        if (inputType != 0) {
            final EditText typedInput = (BrandAwareEditText)findViewById(R.id.input);
            Intrinsics.checkNotNullExpressionValue(typedInput, "input");
            typedInput.setInputType(inputType);
        }

        final EditText linesInput = (BrandAwareEditText)findViewById(R.id.input);
        Intrinsics.checkNotNullExpressionValue(linesInput, "input");
        linesInput.setMaxLines(maxLines);

        final EditText tintedInput = (BrandAwareEditText)findViewById(R.id.input);
        Intrinsics.checkNotNullExpressionValue(tintedInput, "input");
        Drawable background = tintedInput.getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "input.background");
        // Tints the field's background drawable with the dialog theme colour.
        ViewUtils.tintDrawable(background, getThemeColor());

        ((BrandAwareEditText)findViewById(R.id.input)).selectAll();

        // Selecting all text above lets the first keystroke replace the preset text.
        Window window = getWindow();
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Reads the live field, so it returns what the user typed, not the text field.
     */
    public final String getInputText() {
        final AppCompatEditText editText = (BrandAwareEditText)findViewById(R.id.input);
        Intrinsics.checkNotNullExpressionValue(editText, "input");
        return String.valueOf(editText.getText());
    }

    /**
     * A null hint throws a NullPointerException.
     */
    public final void setHint(final String hint) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.hint = hint;
    }

    public final void setText(final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

}
