/*
 * Builds its three children in code, stacked vertically as image, value and label, and exposes
 * them as public final fields. The setters and applyImage only forward to those children.
 */
package velrato.android.virtuagym.presentation.widget.labeledimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An image with a value under it and a label under that (the workout detail header's level,
 * duration and calories).
 */
public class LabeledImageView extends LinearLayout {

    public final ImageView image;
    public final TextView value;
    public final TextView label;

    public LabeledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        image = new ImageView(context);
        value = new TextView(context);
        label = new TextView(context);
        // The add order fixes the top-to-bottom order, and all three fields are assigned before
        // this point, so none is null once construction ends.
        addView(image);
        addView(value);
        addView(label);
    }

    /**
     * A static helper that takes the view explicitly; a null drawable clears the image.
     */
    public static void applyImage(LabeledImageView view, Drawable drawable) {
        view.image.setImageDrawable(drawable);
    }

    public final void setValue(String text) {
        value.setText(text);
    }

    public final void setValue(int resId) {
        value.setText(resId);
    }

    public final void setLabel(String text) {
        label.setText(text);
    }
}
