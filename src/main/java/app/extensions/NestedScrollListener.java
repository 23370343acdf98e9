/*
 * Scroll listener for a NestedScrollView that moves a target view according to the scroll
 * position, handing the movement to a shared helper on each scroll change.
 */
package app.extensions;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import app.core.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final NestedScrollView $this_translateOnScroll;
    public final View $target;

    public NestedScrollListener(NestedScrollView nestedScrollView, View view) {
        this.$this_translateOnScroll = nestedScrollView;
        this.$target = view;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        View view = this.$target;
        NestedScrollView nestedScrollView2 = this.$this_translateOnScroll;
        Context context = nestedScrollView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        // Passes the new vertical scroll position rather than the change, so the target follows
        // the absolute position; the context comes from the captured scroll view, not from the
        // callback argument.
        ViewUtils.translateOnSmoothScroll(view, i2, context);
    }
}
