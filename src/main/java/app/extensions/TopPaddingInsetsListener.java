/*
 * Adds the system top inset to a view's top padding the first time insets arrive, then removes
 * itself so the addition happens only once.
 */
package app.extensions;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class TopPaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View $this_paddingForTopInsets;

    public TopPaddingInsetsListener(View view) {
        this.$this_paddingForTopInsets = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        int paddingTop = view.getPaddingTop();
        Intrinsics.checkNotNullExpressionValue(windowInsets, "insets");
        // For example, a top padding of 8 px with a 24 px top inset becomes 32 px, and the other
        // sides are kept.
        view.setPadding(view.getPaddingLeft(), paddingTop + windowInsets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
        // Without detaching, every inset dispatch would add the inset again.
        this.$this_paddingForTopInsets.setOnApplyWindowInsetsListener(null);
        return windowInsets;
    }
}
