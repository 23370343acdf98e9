/*
 * Keeps a running vertical scroll total for a RecyclerView in an integer holder and moves a target
 * view by that total on every scroll.
 */
package app.extensions;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.core.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Holder for the running total; any other code holding the same reference sees and can change
     * the same value.
     */
    public final Ref.IntRef $offsetRef;
    public final View $target;

    public RecyclerScrollListener(Ref.IntRef intRef, View view) {
        this.$offsetRef = intRef;
        this.$target = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        Ref.IntRef intRef = this.$offsetRef;
        // onScrolled reports only changes, so they are summed. For example, a total of 120 plus a
        // dy of -30 gives 90, and 90 is passed on.
        int i3 = intRef.element + i2;
        intRef.element = i3;
        View view = this.$target;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
        ViewUtils.translateOnSmoothScroll(view, i3, context);
    }
}
