package velrato.android.common.presentation.widget.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The app's check box for layouts that take the club's brand styling.
 */
public class BrandAwareCheckBox extends AppCompatCheckBox {

    public BrandAwareCheckBox(Context context) {
        super(context);
    }

    public BrandAwareCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandAwareCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
