/*
 * Click callback for the clear-recent row: it null-checks the clicked view, ignores it otherwise,
 * and forwards the tap to the listener stored on the holder it was built with.
 */
package app.explore.search;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearRecentClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ClearRecentViewHolder viewHolder;

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.viewHolder.listener.onClearRecentClick();
        return Unit.INSTANCE;
    }

    public ClearRecentClickAction(ClearRecentViewHolder clearRecentViewHolder) {
        super(1);
        this.viewHolder = clearRecentViewHolder;
    }
}
