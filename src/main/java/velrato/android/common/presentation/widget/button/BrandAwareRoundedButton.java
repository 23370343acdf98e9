package velrato.android.common.presentation.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's rounded button for layouts that take the club's brand styling.
 */
public class BrandAwareRoundedButton extends AppCompatButton {

    public BrandAwareRoundedButton(Context context) {
        super(context);
    }

    public BrandAwareRoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandAwareRoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
