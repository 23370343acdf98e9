package app.activity.history.adapter;

import android.view.View;

/**
 * Adapter variant whose rows all use the cardio layout.
 */
public final class CardioViewHolderFactory extends ActivityHistoryAdapter {
    @Override
    public ActivityHistoryViewHolder createViewHolder(View view) {
        o1.v.c.i.e(view, "view");
        return new CardioViewHolder(view);
    }
}
