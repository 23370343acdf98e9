package velrato.android.common.presentation.widget.edittext;

import android.content.Context;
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

    public InputTypedEditText(Context context) {
        super(context);
    }

    public InputTypedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputTypedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
