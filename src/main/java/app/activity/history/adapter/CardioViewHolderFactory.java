/*
 * Adapter subclass whose only override builds a CardioViewHolder for each new row view, so every
 * row it creates gets cardio card content.
 */
package app.activity.history.adapter;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class CardioViewHolderFactory extends ActivityHistoryAdapter {
    @Override
    public ActivityHistoryViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CardioViewHolder(view);
    }
}
