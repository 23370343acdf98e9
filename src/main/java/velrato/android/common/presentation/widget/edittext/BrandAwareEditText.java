/*
 * Edit text whose background is recoloured with the injected brand colour, or with a fixed holo
 * blue inside the layout editor.
 */
package velrato.android.common.presentation.widget.edittext;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;

import dagger.internal.Preconditions;

public class BrandAwareEditText extends AppCompatEditText {

    public ColorItem brandColor;

    public BrandAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The editor preview skips the injected component and uses a built-in colour instead.
        if (isInEditMode()) {
            setColor(getResources().getColor(android.R.color.holo_blue_light));
        } else {
            ColorItem colorItem = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.colorItem();
            Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
            this.brandColor = colorItem;


            setColor(colorItem.getColor());
        }
    }

    private void setColor(int primaryColor) {
        // SRC_ATOP paints the colour only where the background has pixels, so the background keeps
        // its shape and transparency.
        getBackground().setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
    }
}
