package velrato.android.common.presentation.widget.edittext;

import android.content.Context;

import app.input.filter.DoneActionListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text input for layouts that take the club's brand styling.
 */
public class InputTypedEditText extends AppCompatEditText {

    /** Told when the keyboard's action key (next, done) is pressed in the field. */
    public interface OnActionListener {
        void onAction();
    }

    /** Told when the keyboard's done key is pressed in the field (DoneActionListener). */
    public interface Listener {
        void onDone();
    }

    public Listener listener;

    /** What a field takes (RoundedCornersInputEditText.setInputTypes): the keyboard and masking of an e-mail or a password. */
    public enum InputType {
        EMAIL(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        PASSWORD(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);

        public final int value;

        InputType(int value) {
            this.value = value;
        }
    }

    public InputTypedEditText(Context context) {
        super(context);
        setOnEditorActionListener(new DoneActionListener(this));
    }

    public InputTypedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnEditorActionListener(new DoneActionListener(this));
    }

    public InputTypedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnEditorActionListener(new DoneActionListener(this));
    }
}
