/*
 * Adds the bottom window inset to a view's existing bottom padding the first time insets are
 * applied, then detaches itself so the inset is added only once.
 */
package app.extensions;

import android.view.View;
import android.view.WindowInsets;

import app.core.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BottomPaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View $this_paddingForBottomInsets;

    public BottomPaddingInsetsListener(View view) {
        this.$this_paddingForBottomInsets = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        int paddingBottom = view.getPaddingBottom();
        Intrinsics.checkNotNullExpressionValue(windowInsets, "insets");
        // For example, a bottom padding of 16 px with a 48 px bottom inset becomes 64 px, and the
        // other three sides keep their values.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom + ViewUtils.getBottomInset(windowInsets));
        // Removing the listener stops later inset passes from stacking the inset onto the already
        // enlarged padding.
        this.$this_paddingForBottomInsets.setOnApplyWindowInsetsListener(null);
        return windowInsets;
    }
}
