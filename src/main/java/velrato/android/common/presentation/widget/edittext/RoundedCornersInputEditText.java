package velrato.android.common.presentation.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

import app.core.view.ViewUtils;
import app.input.filter.RoundedCornersInputStyler;
import res.CircularProgressBarStyleable;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text input with rounded corners for layouts that take the club's brand styling.
 */
public class RoundedCornersInputEditText extends TextInputEditText {
    /** From the layout (RoundedCornersInputStyler): the field's title, info, hint and mandatory texts and its colours. */
    public String titleText;
    public int titleTextColor;
    public String infoText;
    public String hint;
    public String mandatoryText;
    public int inputTextColor;
    public int inputHintTextColor;
    public int inputBackgroundColor;

    public RoundedCornersInputEditText(Context context) {
        super(context);
    }

    public RoundedCornersInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindAttrs(attrs);
    }

    public RoundedCornersInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttrs(attrs);
    }

    /** Reads the layout's attributes and shows them: the hint, the text colours, the rounded background. */
    private void bindAttrs(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, CircularProgressBarStyleable.RoundedCornersInputEditText);
        new RoundedCornersInputStyler(this).invoke(array);
        array.recycle();
        if (hint != null) {
            setHint(hint);
        }
        setTextColor(inputTextColor);
        setHintTextColor(inputHintTextColor);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ViewUtils.dpToPx(8, getContext()));
        background.setColor(inputBackgroundColor);
        setBackground(background);
    }

    /** The text typed in, as a string. */
    public String getInputText() {
        return getText() == null ? "" : getText().toString();
    }

    /** The field that takes the typing: this one. */
    public EditText getEditText() {
        return this;
    }

    /** Limits what may be typed in (the filters replace any set before). */
    public void setInputFilters(android.text.InputFilter... filters) {
        setFilters(filters);
    }

    /** The keyboard and masking of the kinds of input given (their flags together). */
    public void setInputTypes(InputTypedEditText.InputType... types) {
        int value = 0;
        for (InputTypedEditText.InputType type : types) {
            value |= type.value;
        }
        setInputType(value);
    }

    /** Shows the text in the field. */
    public void setInputText(String text) {
        setText(text);
    }

    /** Marks the field as wrong, with its info text (or its hint) as the message. */
    public void showError() {
        setError(infoText != null ? infoText : getHint());
    }

    /** Takes the field's error mark away. */
    public void hideError() {
        setError(null);
    }

    /** Runs the listener when the keyboard's action key is pressed in this field. */
    public void setOnActionDoneListener(InputTypedEditText.OnActionListener listener) {
        setOnEditorActionListener((view, actionId, event) -> {
            listener.onAction();
            return true;
        });
    }
}
