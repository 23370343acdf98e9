package velrato.android.common.presentation.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for layouts that take the club's brand styling.
 */
public class BrandAwareTextView extends AppCompatTextView {

    public BrandAwareTextView(Context context) {
        super(context);
    }

    public BrandAwareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandAwareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
