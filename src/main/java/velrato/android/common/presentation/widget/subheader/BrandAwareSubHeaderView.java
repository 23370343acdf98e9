/*
 * Single-line subheader text view that sizes, pads and styles itself in code and, outside
 * layout-editor preview, colors its text with the brand color from the view's dependency
 * component.
 */
package velrato.android.common.presentation.widget.subheader;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorLabel;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import velrato.android.features.common.R;

import dagger.internal.Preconditions;

public class BrandAwareSubHeaderView extends AppCompatTextView {

    /**
     * Set from the component in the constructor; stays null in edit mode, where the text keeps the
     * fallback blue.
     */
    public ColorLabel brandColor;

    public BrandAwareSubHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.list_item_height_single_line)));
        setBackgroundColor(Color.TRANSPARENT);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinLines(1);
        setMaxLines(1);
        // Only the horizontal padding is replaced with keyline1; top and bottom keep their current
        // values.
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.keyline1),
                getPaddingTop(),
                getResources().getDimensionPixelSize(R.dimen.keyline1),
                getPaddingBottom()
        );
        // The text appearance is applied before setTextColor because the style can carry its own
        // color; the blue set next is the fallback seen in edit mode.
        setTextAppearance(getContext(), R.style.TextSubtitle_SemiBold);
        setTextColor(getResources().getColor(android.R.color.holo_blue_light));

        // Layout-editor preview skips the component lookup. Otherwise the brand color replaces the
        // fallback, and a null result fails the precondition check instead of being stored.
        if (!isInEditMode()) {
            WelriNexHeaderComponent corePlatformLibComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
            ColorLabel primaryColor = corePlatformLibComponent.appComponent.colorLabel();
            Preconditions.checkNotNull(primaryColor, "Cannot return null from a non-@Nullable component method");
            brandColor = primaryColor;
            setTextColor(brandColor.getColor());
        }
    }
}
