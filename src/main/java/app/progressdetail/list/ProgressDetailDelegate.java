/*
 * Creates and binds RecyclerView rows that each show one AddMetricItem: a date label, a formatted
 * value and a selection checkbox. Each view holder gets its DateFormatter and value formatter when
 * built, the latter from a component obtained for its view. Binding fills the texts, syncs the
 * checkbox to item.selected, then attaches listeners so that a checkbox change, or a row click
 * that toggles the checkbox, updates the item and reaches the ProgressDetailClickListener given to
 * the delegate. Only the last item shows its checkbox and takes row clicks.
 */
package app.progressdetail.list;

import app.core.di.support.ComponentFactory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.progress.syvevio.data.SyveVioValueFormatter;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.units.Timestamp;
import app.units2.DateFormatter;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;

import o1.v.c.Intrinsics;

import res.IdResources;
import res.LayoutResources;
import res.StringResources;

public final class ProgressDetailDelegate implements ListItemDelegate {
    public final ProgressDetailClickListener listener;

    public ProgressDetailDelegate(ProgressDetailClickListener listener) {
        Intrinsics.e(listener, "listener");
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.e(parent, "parent");
        View view = ViewUtils.inflate(parent, LayoutResources.view_holder_progress_detail_list_item, false, 2);
        return new ProgressDetailViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        Intrinsics.e(holder, "holder");
        Intrinsics.e(item, "item");
        // Assumes only AddMetricItem rows and holders from createViewHolder arrive here; either
        // cast fails otherwise.
        ProgressDetailViewHolder viewHolder = (ProgressDetailViewHolder) holder;
        AddMetricItem addMetricItem = (AddMetricItem) item;
        Intrinsics.e(addMetricItem, "item");

        String dateText;
        Timestamp timestamp = addMetricItem.syveVio.timestamp;
        // Today and yesterday get localized words; any other day uses the _JANUARY_1 pattern, and
        // a date outside the current year also gets a space and its year in parentheses after the
        // formatted text.
        if (timestamp.isToday()) {
            View itemView = viewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            String string = itemView.getResources().getString(StringResources.today);
            Intrinsics.d(string, "itemView.resources.getString(R.string.today)");
            dateText = string;
        } else if (timestamp.isYesterday()) {
            View itemView = viewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            String string = itemView.getResources().getString(StringResources.yesterday);
            Intrinsics.d(string, "itemView.resources.getString(R.string.yesterday)");
            dateText = string;
        } else {
            DateFormatter dateFormatter = viewHolder.dateFormatter;
            if (dateFormatter == null) {
                Intrinsics.m("dateFormatter");
                throw null;
            }
            String date = dateFormatter.formatDateLocalized(DateFormatter.DatePattern._JANUARY_1, timestamp);
            if (!timestamp.isThisYear()) {
                date = app.common.util.CommonUtilsKt.newBuilderTwoParts(date, " (").append(timestamp.getYear()).append(')').toString();
            }
            dateText = date;
        }

        {
            View itemView = viewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            TextView dateView = (TextView) itemView.findViewById(IdResources.date);
            Intrinsics.d(dateView, "itemView.date");
            dateView.setText(dateText);
        }

        SyveVioValueFormatter syveVioValueFormatter = viewHolder.syveVioValueUnitFormatter;
        if (syveVioValueFormatter == null) {
            Intrinsics.m("syveVioValueUnitFormatter");
            throw null;
        }
        String valueText = syveVioValueFormatter.formatSyveVio(addMetricItem.syveVio, addMetricItem.definition);
        {
            View itemView = viewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            TextView valueView = (TextView) itemView.findViewById(IdResources.value);
            Intrinsics.d(valueView, "itemView.value");
            valueView.setText(valueText);
        }

        {
            // The old listener is detached before setChecked; otherwise a recycled holder would
            // fire its previous row's listener and write this row's state into the old item.
            View itemView = viewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            ((BrandAwareCheckBox) itemView.findViewById(IdResources.checkbox)).setOnCheckedChangeListener(null);
        }
        {
            View itemView = viewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            BrandAwareCheckBox checkbox = (BrandAwareCheckBox) itemView.findViewById(IdResources.checkbox);
            Intrinsics.d(checkbox, "itemView.checkbox");
            checkbox.setChecked(addMetricItem.selected);
        }
        {
            // Attached only after the checked state is set, so binding itself never reports a
            // change.
            View itemView = viewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            ((BrandAwareCheckBox) itemView.findViewById(IdResources.checkbox)).setOnCheckedChangeListener(new ProgressDetailCheckedListener(viewHolder, addMetricItem));
        }
        {
            View itemView = viewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            BrandAwareCheckBox checkbox = (BrandAwareCheckBox) itemView.findViewById(IdResources.checkbox);
            Intrinsics.d(checkbox, "itemView.checkbox");
            // Only the last item offers selection.
            checkbox.setVisibility(addMetricItem.isLast ? View.VISIBLE : View.GONE);
        }
        // Row clicks toggle the checkbox, which then runs the checked listener, so both inputs
        // share one path.
        viewHolder.itemView.setOnClickListener(new ProgressDetailRowClickListener(viewHolder));
        {
            View itemView = viewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            // Must follow setOnClickListener, which makes the view clickable; setting it
            // afterwards lets rows other than the last ignore taps.
            itemView.setClickable(addMetricItem.isLast);
        }
    }

    public interface ProgressDetailClickListener {
        void onProgressDetailClicked(AddMetricItem item);
    }

    /**
     * An inner class, so each holder is tied to the delegate instance whose listener its rows
     * report to.
     */
    public final class ProgressDetailViewHolder extends RecyclerView.ViewHolder {
        public DateFormatter dateFormatter;
        public SyveVioValueFormatter syveVioValueUnitFormatter;

        public ProgressDetailViewHolder(View view) {
            super(view);
            Intrinsics.e(view, "view");
            // Assumes the view's context provides a WelriNexHeaderComponent; the cast fails
            // otherwise.
            WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
            // A new DateFormatter for each holder; it supplies the date text for any day other
            // than today or yesterday.
            dateFormatter = new DateFormatter();
            syveVioValueUnitFormatter = component.provideCoachRequestHandler();
        }

        // The delegate that created this holder, used by the checkbox listener.
        ProgressDetailDelegate getDelegate() {
            return ProgressDetailDelegate.this;
        }
    }
}
