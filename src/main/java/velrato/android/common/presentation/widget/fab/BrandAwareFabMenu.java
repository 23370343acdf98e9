/*
 * Floating action menu whose main button is styled once, in the constructor, from the injected
 * brand colour.
 */
package velrato.android.common.presentation.widget.fab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.clans.fab.FloatingActionMenu;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;

import dagger.internal.Preconditions;

/**
 * A floating action menu that is colored with the brand color.
 */
public class BrandAwareFabMenu extends FloatingActionMenu {

    public ColorItem brandColor;

    public BrandAwareFabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        ColorItem colorItem = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.colorItem();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        brandColor = colorItem;

        // brand with the brand color
        int color = colorItem.getColor();
        this.setMenuButtonColorNormal(color);
        // Normal and pressed share one colour, so pressing shows only the ripple.
        this.setMenuButtonColorPressed(color);
        this.setMenuButtonColorRipple(ViewUtils.withAlpha(Color.WHITE, 25));

        // Menu items animate in one after another, staggered by 20 per item.
        this.setAnimationDelayPerItem(20);
        // A touch outside the open menu closes it.
        this.setClosedOnTouchOutside(true);
    }
}
