/*
 * Creates and binds the list row that shows a single message for a day. It inflates
 * view_holder_schedule_empty_day and writes a ScheduleMessageItem's message into the row's message
 * text view. ScheduleAdapter registers it under view type 2, the type ScheduleMessageItem reports.
 */
package app.schedule.overview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.schedule.overview.items.ScheduleMessageItem;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyDayDelegate implements ListItemDelegate {

    /**
     * Holds no fields; binding looks the text view up from itemView each time.
     */
    public static final class EmptyDayViewHolder extends RecyclerView.ViewHolder {
        public EmptyDayViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override // app.core.list.ListItemDelegate
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new EmptyDayViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_schedule_empty_day, false, 2));
    }

    @Override // app.core.list.ListItemDelegate
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // Both casts throw ClassCastException if the adapter pairs this delegate with another
        // holder type or item type.
        EmptyDayViewHolder emptyDayViewHolder = (EmptyDayViewHolder) viewHolder;
        ScheduleMessageItem scheduleMessageItem = (ScheduleMessageItem) listItem;
        Intrinsics.checkNotNullParameter(scheduleMessageItem, "item");
        ((TextView) emptyDayViewHolder.itemView.findViewById(ViewIds.message)).setText(scheduleMessageItem.message);
    }
}
