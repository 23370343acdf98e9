/*
 * Tab layout on a white background whose tab labels use the secondary text color when unselected
 * and the brand color when selected, both resolved from the view's dependency component in the
 * constructor.
 */
package velrato.android.common.presentation.widget.tab;

import app.core.di.support.ComponentFactory;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorLabel;
import app.core.view.ViewUtils;
import app.common.di.ResourceResolver;
import velrato.android.features.common.R;

import dagger.internal.Preconditions;

public class BrandAwareTabLayout extends TabLayout {

    public ColorLabel primaryColor;
    public ResourceResolver textColor;

    public BrandAwareTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        WelriNexHeaderComponent corePlatformLibComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
        ColorLabel brandColor = corePlatformLibComponent.appComponent.colorLabel();
        // Each component result is checked for null before it is stored, so construction fails
        // rather than leaving a field null.
        Preconditions.checkNotNull(brandColor, "Cannot return null from a non-@Nullable component method");
        primaryColor = brandColor;
        ResourceResolver resourceResolver = corePlatformLibComponent.appComponent.getResourceResolver();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        textColor = resourceResolver;

        setBackgroundColor(Color.WHITE);
        // The first argument is the normal tab text color, the second the selected one.
        setTabTextColors(
                textColor.getColor(R.color.fg_text_secondary), primaryColor.getColor()
        );
    }
}
