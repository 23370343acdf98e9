/*
 * Gives a borderless button the club's accent colour as its text colour. When inflated from a
 * layout without a style, the two-argument constructor passes the platform's borderless button
 * style.
 */
package velrato.android.common.presentation.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.core.di.support.ComponentFactory;

/**
 * The app's flat (borderless) button: its text takes the club's accent colour.
 */
public class BrandAwareFlatButton extends AppCompatButton {

    public BrandAwareFlatButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.borderlessButtonStyle);
    }

    public BrandAwareFlatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout editor preview skips the accent colour lookup and keeps the style's text
        // colour.
        if (!isInEditMode()) {
            setTextColor(ComponentFactory.getAccentColor(context));
        }
    }
}
