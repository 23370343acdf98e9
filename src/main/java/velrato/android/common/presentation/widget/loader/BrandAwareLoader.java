/*
 * Indeterminate progress bar tinted with the injected brand colour.
 */
package velrato.android.common.presentation.widget.loader;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;

import dagger.internal.Preconditions;

/**
 * A progressbar as a loader, that is brand aware.
 */
public class BrandAwareLoader extends ProgressBar {

    public ColorItem brandColor;

    public BrandAwareLoader(Context context, AttributeSet attrs) {
        super(context, attrs);

        ColorItem colorItem = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.colorItem();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        brandColor = colorItem;

        setIndeterminate(true);
        setColor(brandColor.getColor());
    }

    public void setColor(int primaryColor) {
        // MULTIPLY scales each pixel of the spinner drawable by the colour, so white parts take
        // the colour exactly and darker parts end up darker.
        getIndeterminateDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
    }
}
