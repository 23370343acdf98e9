/*
 * Swipe-to-refresh layout that takes the brand color from the view's dependency component at
 * construction and applies it as the spinner color scheme each time it draws.
 */
package velrato.android.common.presentation.widget.swiperefreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;

import dagger.internal.Preconditions;

/**
 * SwipeRefreshLayout that is aware of the branded colors.
 */
public class BrandAwareSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Stays null in layout-editor preview, since the component lookup is skipped there.
     */
    public ColorItem brandColor;

    public BrandAwareSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            WelriNexHeaderComponent corePlatformLibComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
            ColorItem colorItem = corePlatformLibComponent.appComponent.colorItem();
            Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
            brandColor = colorItem;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color scheme is reapplied on every draw, after the superclass has drawn, so the
        // spinner follows brandColor even if the field is replaced later.
        setColorSchemeColors(brandColor.getColor());
    }

}
