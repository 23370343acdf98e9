/*
 * Creates the day-header row from view_holder_schedule_header_item and binds it by writing a
 * ScheduleHeaderItem's title into the day_title text view. ScheduleAdapter registers it under view
 * type 0, the type ScheduleHeaderItem reports.
 */
package app.schedule.overview.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.schedule.overview.items.ScheduleHeaderItem;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderDelegate implements ListItemDelegate {

    @Override // app.core.list.ListItemDelegate
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new HeaderViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_schedule_header_item, false, 2));
    }

    @Override // app.core.list.ListItemDelegate
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Holder and item are cast without checks, so a mismatched pair throws ClassCastException.
        // The title is set again on every bind.
        Intrinsics.checkNotNullParameter(listItem, "item");
        ((TextView) ((HeaderViewHolder) viewHolder).itemView.findViewById(ViewIds.day_title)).setText(((ScheduleHeaderItem) listItem).title);
    }
}
