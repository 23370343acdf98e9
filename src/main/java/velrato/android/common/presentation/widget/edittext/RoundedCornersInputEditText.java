package velrato.android.common.presentation.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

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
}
