package velrato.android.common.presentation.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatButton;

import app.core.base.common.presentation.button.BrandAwareButtonAttrsBinder;
import app.core.view.ViewUtils;
import app.di.component2.AppGraph;
import res.CircularProgressBarStyleable;

/**
 * The app's rounded button for layouts that take the club's brand styling.
 */
public class BrandAwareRoundedButton extends AppCompatButton {
    /** From the layout (BrandAwareButtonAttrsBinder): outlined or filled, in the club's colour or not, the outline's fill and the corners' radius. */
    public boolean isOutlined;
    public boolean isBrandingEnabled;
    public int backgroundColorOutline;
    public int buttonCornerRadius;

    public BrandAwareRoundedButton(Context context) {
        super(context);
    }

    public BrandAwareRoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindAttrs(attrs);
    }

    public BrandAwareRoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttrs(attrs);
    }

    /**
     * Reads the layout's attributes and draws the rounded background: filled with the club's
     * accent colour, or outlined in it over the outline's fill; without branding the button's
     * text colour stands for it.
     */
    private void bindAttrs(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, CircularProgressBarStyleable.BrandAwareRoundedButton);
        new BrandAwareButtonAttrsBinder(this).invoke(array);
        array.recycle();
        AppGraph graph = ViewUtils.getAppGraph();
        int color = isBrandingEnabled && graph != null ? graph.accentColor().getColor() : getCurrentTextColor();
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(buttonCornerRadius);
        if (isOutlined) {
            shape.setColor(backgroundColorOutline);
            shape.setStroke(Math.max(1, ViewUtils.dpToPx(1, getContext())), color);
            setTextColor(color);
        } else {
            shape.setColor(color);
        }
        setBackground(shape);
    }
}
