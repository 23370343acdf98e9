/*
 * Builds an icon view and a label view in code and takes its label from android:text. It redraws
 * everything in render() from its public fields, which happens at construction and on each
 * setChecked or setText. A tap runs onClick: unless enabled is false, it flips the state through
 * setChecked and then reports the new state to the listener. The public fields color, icon and
 * cornerRadius are read only by render(), so a direct change shows at the next redraw.
 */
package velrato.android.virtuagym.presentation.widget.outlinedimagebutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import velrato.android.virtuagym.pro.pft.R;

/**
 * An outlined button with an optional icon and a label that toggles between checked and unchecked
 * on each tap. Checked, it is filled with its color; unchecked, only its outline has the color.
 * The label is android:text, or the content description when no text is given.
 */
public class SelectableOutlinedImageButton extends LinearLayout implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    public String text;
    public int style;
    public Drawable icon;
    public int color;
    public boolean selected;
    public float cornerRadius;
    public boolean enabled = true;

    private final ImageView iconView;
    private final TextView labelView;
    private OnCheckedChangeListener listener;

    public SelectableOutlinedImageButton(Context context) {
        this(context, null);
    }

    public SelectableOutlinedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        color = ContextCompat.getColor(context, R.color.accent);
        // 8dp converted to pixels; the same value sets the label's left margin, and a quarter of
        // it sets the stroke width.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
        if (attrs != null) {
            // A text given as a string resource is resolved; otherwise the literal attribute value
            // is used, which is null when android:text is absent.
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            text = textRes != 0 ? context.getString(textRes) : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        }
        // The super constructor has already read any android:contentDescription, so it serves as
        // the fallback label.
        if (text == null && getContentDescription() != null) {
            text = getContentDescription().toString();
        }

        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        labelView = new TextView(context);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap between icon and label equals the corner radius, and it stays even when the icon
        // is hidden.
        labelParams.leftMargin = (int) (cornerRadius);
        addView(labelView, labelParams);

        setClickable(true);
        setOnClickListener(this);
        // Draws the initial unchecked state; icon is still null here, so the icon view starts
        // hidden.
        render();
    }

    public boolean isChecked() {
        return selected;
    }

    /** Changes the state without telling the listener; only a tap does. */
    public void setChecked(boolean checked) {
        selected = checked;
        render();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
        render();
    }

    @Override
    public void onClick(View view) {
        // A disabled button ignores the tap: no state change and no listener call, although it
        // stays clickable.
        if (!enabled) {
            return;
        }
        // The listener hears the state after the flip; for example, an unchecked button that is
        // tapped reports onCheckedChanged(true).
        setChecked(!selected);
        if (listener != null) {
            listener.onCheckedChanged(selected);
        }
    }

    /**
     * Builds a new background on every call, so changes to color or cornerRadius apply at the next
     * render.
     */
    private void render() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(cornerRadius);
        // The stroke is a quarter of the corner radius, at least 1px; for example, a 24px radius
        // gives a 6px stroke.
        background.setStroke((int) Math.max(1f, cornerRadius / 4f), color);
        background.setColor(selected ? color : Color.TRANSPARENT);
        setBackground(background);
        labelView.setText(text);
        // Checked means white content on the filled colour; unchecked means colour-on-transparent
        // inside the outline.
        labelView.setTextColor(selected ? Color.WHITE : color);
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon != null ? VISIBLE : GONE);
        if (icon != null) {
            icon.setTint(selected ? Color.WHITE : color);
        }
    }
}
