package velrato.android.common.presentation.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text input with rounded corners for layouts that take the club's brand styling.
 */
public class RoundedCornersInputEditText extends TextInputEditText {

    public RoundedCornersInputEditText(Context context) {
        super(context);
    }

    public RoundedCornersInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornersInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text typed in, as a string. */
    public String getInputText() {
        return getText() == null ? "" : getText().toString();
    }

    /** The field that takes the typing: this one. */
    public EditText getEditText() {
        return this;
    }

    /** Runs the listener when the keyboard's action key is pressed in this field. */
    public void setOnActionDoneListener(InputTypedEditText.OnActionListener listener) {
        setOnEditorActionListener((view, actionId, event) -> {
            listener.onAction();
            return true;
        });
    }
}
