package velrato.android.common.presentation.widget.radio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The app's radio button for layouts that take the club's brand styling.
 */
public class BrandAwareRadioButtonView extends AppCompatRadioButton {

    public BrandAwareRadioButtonView(Context context) {
        super(context);
    }

    public BrandAwareRadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
