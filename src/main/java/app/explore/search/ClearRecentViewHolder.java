/*
 * Holds the clear-recent row's view together with the listener its click action calls; the nested
 * ClearRecentListener is the single callback a tap produces, and both constructor arguments are
 * rejected when null.
 */
package app.explore.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ClearRecentViewHolder extends RecyclerView.ViewHolder {
    public final ClearRecentListener listener;

    public interface ClearRecentListener {
        void onClearRecentClick();
    }

    public ClearRecentViewHolder(View view, ClearRecentListener clearRecentListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(clearRecentListener, "listener");
        this.listener = clearRecentListener;
    }
}
