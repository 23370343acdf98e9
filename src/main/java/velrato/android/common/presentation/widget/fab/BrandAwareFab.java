/*
 * Floating action button that takes its fill from the injected brand ColorItem. The constructor
 * stores that item only outside the layout editor. onDraw then applies it as the background tint,
 * together with a white ripple, on every draw, so the button always shows the item's current
 * colour.
 */
package velrato.android.common.presentation.widget.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;

import dagger.internal.Preconditions;

/**
 * A custom FAB which automatically changes color according to the brand settings of the app.
 */
public class BrandAwareFab extends FloatingActionButton {

    public ColorItem brandColor;

    public BrandAwareFab(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            ColorItem colorItem = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.colorItem();
            Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
            brandColor = colorItem;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reapplied on every draw, so a new value in brandColor appears without any other call.
        setBackgroundTintList(ColorStateList.valueOf(brandColor.getColor()));
        setRippleColor(ViewUtils.withAlpha(Color.WHITE, 25));
    }
}
