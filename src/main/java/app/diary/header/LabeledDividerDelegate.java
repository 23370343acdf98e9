/*
 * Turns a month-divider list item into a one-line label row: createViewHolder inflates the divider
 * layout, and bindViewHolder writes the month name from the item's timestamp into its label,
 * adding the year when that timestamp falls outside the current year.
 */
package app.diary.header;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.diary.item.DiaryMonthDividerItem;
import velrato.android.virtuagym.pro.pft.R;

public final class LabeledDividerDelegate implements ListItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new LabeledDividerViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_labeled_divider, false, 2));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        LabeledDividerViewHolder labeledDividerViewHolder = (LabeledDividerViewHolder) viewHolder;
        DiaryMonthDividerItem diaryMonthDividerItem = (DiaryMonthDividerItem) listItem;
        // The item is kept on the holder, and the steps below read the timestamp back through the
        // holder, not through the local cast.
        labeledDividerViewHolder.item = diaryMonthDividerItem;
        // Only the month index of the timestamp is used here; the year is added below, giving the
        // month name, one space, then the year number.
        String monthString = DateUtils.getMonthString(diaryMonthDividerItem.getTimestamp().getMonth(), 10);
        // Only show the year when it is not the current one
        if (!labeledDividerViewHolder.item.getTimestamp().isThisYear()) {
            StringBuilder sb = new StringBuilder();
            sb.append(monthString);
            sb.append(' ');
            sb.append(labeledDividerViewHolder.item.getTimestamp().getYear());
            monthString = sb.toString();
        }
        // The label is looked up by id on every bind rather than cached on the holder.
        View labelView = labeledDividerViewHolder.itemView.findViewById(R.id.label);
        ((TextView) labelView).setText(monthString);
    }

    public final class LabeledDividerViewHolder extends RecyclerView.ViewHolder {
        public DiaryMonthDividerItem item;

        public LabeledDividerViewHolder(View view) {
            super(view);
        }
    }
}
