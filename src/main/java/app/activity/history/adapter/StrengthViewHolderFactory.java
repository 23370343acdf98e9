package app.activity.history.adapter;

import android.view.View;

/**
 * Adapter variant whose rows all use the strength layout.
 */
public final class StrengthViewHolderFactory extends ActivityHistoryAdapter {
    @Override
    public ActivityHistoryViewHolder createViewHolder(View view) {
        o1.v.c.i.e(view, "view");
        return new StrengthViewHolder(view);
    }
}
