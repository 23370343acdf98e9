/*
 * Adapter subclass whose only override builds a StrengthViewHolder for each new row view, so every
 * row it creates shows strength sets.
 */
package app.activity.history.adapter;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class StrengthViewHolderFactory extends ActivityHistoryAdapter {
    @Override
    public ActivityHistoryViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new StrengthViewHolder(view);
    }
}
