package velrato.android.common.presentation.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's raised button for layouts that take the club's brand styling.
 */
public class BrandAwareRaisedButton extends AppCompatButton {

    public BrandAwareRaisedButton(Context context) {
        super(context);
    }

    public BrandAwareRaisedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandAwareRaisedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Lets the button be pressed again (see disable). */
    public void enable() {
        setEnabled(true);
    }

    /** The button stays visible but can not be pressed. */
    public void disable() {
        setEnabled(false);
    }
}
