/*
 * Builds a bottom card with two action buttons, inflates its layout on construction and tints both
 * button labels with an accent color read from the app component. Callers then set each button's
 * text and click handler, and styleLeftButton turns the left button into white text on an accent
 * background. findCachedView stores view lookups by resource id in viewCache, so each id is
 * searched in the hierarchy only once after it resolves.
 */
package ui.card.action;

import app.core.di.support.ComponentFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;

import app.common.domain.branding.ColorItem;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.common.resources.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dagger.internal.Preconditions;

/**
 * A card which displays two action buttons at the bottom.
 */
public final class DoubleButtonActionCard extends RelativeLayout {

    /**
     * styleLeftButton reads this; replacing it with setAccentColor does not recolor labels the
     * constructor already tinted.
     */
    public ColorItem accentColor;

    public DoubleButtonActionCard(Context context) {
        super(context);

        // The layout is attached as children of this view, so this must run before the button
        // lookups below.
        LayoutInflater.from(context).inflate(R.layout.widget_double_button_action_card, this, true);

        ColorItem colorItem = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.accentColor();
        // Dagger's check throws a NullPointerException with this message on a null color, so
        // accentColor is non-null after construction.
        Preconditions.checkNotNull(colorItem,
                "Cannot return null from a non-@Nullable component method");
        accentColor = colorItem;

        // Set text color to the accent color
        setLeftButtonTextColor(accentColor.getColor());
        setRightButtonTextColor(accentColor.getColor());
    }

    private void setLeftButtonTextColor(int color) {
        ((TextView)findCachedView(R.id.bottom_left_action_button_text)).setTextColor(color);
    }

    private void setRightButtonTextColor(int color) {
        ((TextView)findCachedView(R.id.bottom_right_action_button_text)).setTextColor(color);
    }

    /**
     * The right button keeps its accent-colored text on the default background.
     */
    public final void styleLeftButton() {
        setLeftButtonTextColor(getResources().getColor(R.color.white));

        CardView button = (CardView) findCachedView(R.id.bottom_left_action_button);
        button.setCardBackgroundColor(accentColor.getColor());
    }

    public final ColorItem getAccentColor() {
        ColorItem hasAccentColor = accentColor;

        return hasAccentColor;
    }

    public final void setAccentColor( ColorItem accentColorItem) {
        accentColor = accentColorItem;
    }

    /**
     * Marks the button clickable after the listener is attached.
     */
    public final void setLeftButtonClickListener(Function1<? super View, Unit> listener) {
        ViewUtils.setClickListener(findCachedView(R.id.bottom_left_action_button), listener);
        ((CardView) findCachedView(R.id.bottom_left_action_button)).setClickable(true);
    }

    public final void setLeftButtonText(@StringRes int textResId) {
        ((TextView) findCachedView(R.id.bottom_left_action_button_text)).setText(textResId);
    }

    public final void setRightButtonClickListener(Function1<? super View, Unit> listener) {
        ViewUtils.setClickListener(findCachedView(R.id.bottom_right_action_button), listener);
        ((CardView) findCachedView(R.id.bottom_right_action_button)).setClickable(true);
    }

    public final void setRightButtonText(@StringRes int textResId) {
        ((TextView) findCachedView(R.id.bottom_right_action_button_text)).setText(textResId);
    }

    /**
     * A null lookup is stored but treated as a miss, so later calls search again; cached views are
     * never evicted.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public HashMap viewCache;
}
