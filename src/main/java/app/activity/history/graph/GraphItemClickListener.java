/*
 * Click handler for a graph bar: it wraps the holder's adapter position in an Index and publishes
 * it on the static graphItemKey stream. When the holder's bar details are null, it throws an
 * uninitialized-property exception instead of publishing.
 */
package app.activity.history.graph;

import android.view.View;

import app.activity.history.view.ActivityHistoryViewKeys;
import kotlin.jvm.internal.Intrinsics;

public final class GraphItemClickListener implements View.OnClickListener {
    public final BarViewHolder holder;

    public GraphItemClickListener(BarViewHolder barViewHolder) {
        this.holder = barViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BarViewHolder holder = this.holder;
        if (holder.getBarDetails() == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityHistoryBus");
            throw null;
        }
        BarViewHolder.Index index = holder.new Index(holder.getAdapterPosition());
        Intrinsics.checkNotNullParameter(index, "graphItem");
        ActivityHistoryViewKeys.graphItemKey.onNext(index);
    }
}
