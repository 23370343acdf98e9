package velrato.android.common.presentation.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view for layouts that take the club's brand styling.
 */
public class BrandAwareImageView extends AppCompatImageView {

    public BrandAwareImageView(Context context) {
        super(context);
    }

    public BrandAwareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandAwareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
