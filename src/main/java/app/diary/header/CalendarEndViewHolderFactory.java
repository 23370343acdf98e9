/*
 * Supplies the static closing row of the diary list: createViewHolder inflates the calendar-end
 * layout and wraps it in a plain holder, while bindViewHolder only null-checks its arguments
 * because the row shows nothing item-specific.
 */
package app.diary.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEndViewHolderFactory implements ListItemDelegate {

    /**
     * Holder with no fields of its own; everything it displays comes from the inflated layout.
     */
    public final class CalendarEndViewHolder extends RecyclerView.ViewHolder {
        public CalendarEndViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    /**
     * Binding does nothing beyond the null checks, so every item of this view type renders the
     * same way.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = ViewUtils.inflate(viewGroup, R.layout.view_holder_calendar_end, false, 2);
        return new CalendarEndViewHolder(view);
    }
}
