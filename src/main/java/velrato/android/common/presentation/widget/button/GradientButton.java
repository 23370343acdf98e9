package velrato.android.common.presentation.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatButton;

import app.core.base.common.presentation.button.GradientButtonAttrsBinder;
import res.CircularProgressBarStyleable;

/**
 * The app's gradient button for layouts that take the club's brand styling.
 */
public class GradientButton extends AppCompatButton {
    /** The gradient's colours from left to right (the layout's left_gradient and right_gradient). */
    public int gradientLeft;
    public int gradientRight;

    public GradientButton(Context context) {
        super(context);
    }

    public GradientButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindAttrs(attrs);
    }

    public GradientButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttrs(attrs);
    }

    /** Reads the gradient's colours (GradientButtonAttrsBinder); a layout that gives them gets the gradient as background. */
    private void bindAttrs(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, CircularProgressBarStyleable.GradientButton);
        boolean hasGradient = array.hasValue(CircularProgressBarStyleable.GradientButton_left_gradient) || array.hasValue(CircularProgressBarStyleable.GradientButton_right_gradient);
        new GradientButtonAttrsBinder(this).invoke(array);
        array.recycle();
        if (hasGradient) {
            setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{gradientLeft, gradientRight}));
        }
    }
}
