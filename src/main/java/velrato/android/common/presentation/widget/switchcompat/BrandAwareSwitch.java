/*
 * Switch that tints its thumb and track with the brand color when checked and with a default dark
 * color when unchecked. The color is recomputed in the constructor, on each setChecked call and
 * through applyCheckedColor. One forwarder is registered with the superclass, and up to two
 * listeners are kept locally: the internal one added by the constructor at index 0 and at most one
 * caller listener at index 1.
 */
package velrato.android.common.presentation.widget.switchcompat;

import app.core.di.support.ComponentFactory;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorItem;
import app.core.view.ViewUtils;
import widget.listener.SwitchCheckedChangeForwarder;
import widget.listener.SwitchCheckedChangeListener;
import velrato.android.features.common.R;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.Preconditions;

public class BrandAwareSwitch extends SwitchCompat {

    /**
     * Index 0 holds the internal listener from the constructor; index 1 holds the caller's
     * listener, if any.
     */
    public List<CompoundButton.OnCheckedChangeListener> listeners = new ArrayList<>();

    public ColorItem brandColor;

    public BrandAwareSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        WelriNexHeaderComponent corePlatformLibComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
        ColorItem colorItem = corePlatformLibComponent.appComponent.colorItem();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        brandColor = colorItem;
        setColor(false);

        // The forwarder is the only listener handed to the superclass; the next call goes through
        // the override below and only adds to the list.
        super.setOnCheckedChangeListener(new SwitchCheckedChangeForwarder(this));
        setOnCheckedChangeListener(new SwitchCheckedChangeListener(this));

    }

    public static void applyCheckedColor(BrandAwareSwitch instance, boolean isChecked) {
        instance.setColor(isChecked);
    }

    /**
     * The default color is used when unchecked, or when brandColor has not been assigned yet; the
     * track gets the same color passed through ViewUtils.withAlpha.
     */
    private void setColor(boolean isChecked) {
        int color = getResources().getColor(R.color.primary_dark_material_light);
        if (isChecked && brandColor != null) {
            color = brandColor.getColor();
        }

        int trackColor = ViewUtils.withAlpha(color, 50);

        setThumbColor(color);
        setTrackColor(trackColor);
    }

    /**
     * Sets the color of the switch thumb.
     *
     * @param color ARGB value for the tint
     */
    private void setThumbColor(int color) {
        Drawable thumbDrawable = getThumbDrawable();

        if (thumbDrawable != null) {
            // mutate gives this switch its own drawable state, so the MULTIPLY filter does not
            // tint other views sharing the same resource.
            thumbDrawable.mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Sets the color of the switch track.
     *
     * @param color ARGB value for the tint
     */
    private void setTrackColor(int color) {
        Drawable trackDrawable = getTrackDrawable();

        if (trackDrawable != null) {
            trackDrawable.mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Recolors after every checked change made through setChecked.
        setColor(checked);
    }

    /**
     * {@link SwitchCheckedChangeForwarder} & {@link SwitchCheckedChangeListener} are used to
     * handle setting the checked color (visual update) and forwarding the listener to the caller while only having a
     * single listener applied by super.
     */
    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // With one entry in the list, a null listener makes remove(1) throw, and the caught
        // exception leaves the list unchanged; a third listener overwrites index 1 rather than
        // growing the list.
        try {
            if (listener == null) {
                listeners.remove(1);
            } else {
                if (listeners.size() < 2) {
                    listeners.add(listener);
                } else {
                    listeners.set(1, listener);
                }
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
