/*
 * Material Chip colored from the app's injected primary color. The constructor gets a ColorLabel
 * through the view component and sets the sofia_pro_regular font. It tints the background with
 * that color at reduced alpha and uses the full color for the text. The color is kept in
 * primaryColor, which the getter and setter expose.
 */
package progress.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.chip.Chip;

import app.common.domain.branding.ColorLabel;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.android.res.R;

import o1.v.c.Intrinsics;

import dagger.internal.Preconditions;

public final class SyveVioChip extends Chip {
    public ColorLabel primaryColor;

    public SyveVioChip(Context context) {
        super(context, null);
        // Requires the view's context to provide a WelriNexHeaderComponent; otherwise the cast
        // fails during construction.
        ColorLabel injectedColor = ((WelriNexHeaderComponent) app.core.di.support.ComponentFactory.createViewComponent(this)).appComponent.primaryColor();
        Preconditions.checkNotNull(injectedColor, "Cannot return null from a non-@Nullable component method");
        this.primaryColor = injectedColor;
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.sofia_pro_regular));
        ColorLabel colorLabel = this.primaryColor;
        if (colorLabel != null) {
            int color = colorLabel.getColor();
            ColorDrawable colorDrawable = new ColorDrawable(color);
            // setAlpha(50) scales the alpha on a 0–255 scale, so an opaque primary color ends up
            // about a fifth opaque behind the text.
            colorDrawable.setAlpha(50);
            setChipBackgroundColor(ColorStateList.valueOf(colorDrawable.getColor()));
            ColorLabel colorLabel2 = this.primaryColor;
            if (colorLabel2 != null) {
                setTextColor(colorLabel2.getColor());
            } else {
                Intrinsics.m("primaryColor");
                throw null;
            }
        } else {
            Intrinsics.m("primaryColor");
            throw null;
        }
    }

    /**
     * Ends in a throw when primaryColor is null.
     */
    public final ColorLabel getPrimaryColor() {
        ColorLabel colorLabel = this.primaryColor;
        if (colorLabel == null) {
            Intrinsics.m("primaryColor");
            throw null;
        }
        return colorLabel;
    }

    /**
     * Only stores the color; the background and text keep the colors set in the constructor.
     */
    public final void setPrimaryColor(ColorLabel colorLabel) {
        Intrinsics.e(colorLabel, "<set-?>");
        this.primaryColor = colorLabel;
    }
}
