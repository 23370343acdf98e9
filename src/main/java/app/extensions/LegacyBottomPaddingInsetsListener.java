/*
 * Adds the system bottom inset to a view's bottom padding once, but only below API 30. On newer
 * versions the padding is left alone and the listener stays attached.
 */
package app.extensions;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class LegacyBottomPaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View $this_paddingForBottomInsets;

    public LegacyBottomPaddingInsetsListener(View view) {
        this.$this_paddingForBottomInsets = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // On API 30 and later nothing is changed, and the insets are returned untouched.
        if (Build.VERSION.SDK_INT < 30) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            int paddingBottom = view.getPaddingBottom();
            Intrinsics.checkNotNullExpressionValue(windowInsets, "insets");
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom + windowInsets.getSystemWindowInsetBottom());
            // Detaching after the first pass keeps later inset dispatches from adding the inset
            // again.
            this.$this_paddingForBottomInsets.setOnApplyWindowInsetsListener(null);
        }
        return windowInsets;
    }
}
