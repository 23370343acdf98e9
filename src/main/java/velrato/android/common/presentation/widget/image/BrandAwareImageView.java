package velrato.android.common.presentation.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view for layouts that take the club's brand styling.
 */
public class BrandAwareImageView extends AppCompatImageView {

    /** Set for the small icons drawn over a form (the linked activities' link icons). */
    private boolean formIcon;

    public BrandAwareImageView(Context context) {
        super(context);
    }

    public BrandAwareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandAwareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isFormIcon() {
        return formIcon;
    }

    public void setFormIcon(boolean formIcon) {
        this.formIcon = formIcon;
    }
}
