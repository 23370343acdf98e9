/*
 * A Toolbar subclass with no behaviour of its own: each of its three constructors passes its
 * arguments straight to the matching androidx Toolbar constructor, so layouts can name it in
 * Toolbar's place.
 */
package velrato.android.common.presentation.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The app's toolbar for layouts that take the club's brand styling.
 */
public class BrandAwareToolbar extends Toolbar {

    public BrandAwareToolbar(Context context) {
        super(context);
    }

    public BrandAwareToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandAwareToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
