/*
 * Holds the checkbox state of one list row. bind stores the item and posts a CheckBoxRefresher to
 * the row's checkbox, and onAction posts another one, so each refresh runs later on the checkbox's
 * UI thread rather than inside the bind call. The refresher reads item, itemView and listener
 * straight from this holder, so all three are public.
 */
package app.dortenor.viewholder;

import android.view.View;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;

import ui.listener.ActionListener;
import app.res.drawable.ResId;

public final class CheckableItemHolder<InnerItem extends CheckableListItem, Item extends DorteNorItem<? extends InnerItem>> implements ActionListener {

    public final View itemView;
    public final CheckedChangeListener<InnerItem, Item> listener;

    public Item item;

    public CheckableItemHolder(View itemView, CheckedChangeListener<? extends InnerItem, ? super Item> listener) {
        super();
        this.itemView = itemView;
        // Unchecked cast that narrows the wildcard listener to this holder's own type parameters.
        this.listener = (CheckedChangeListener<InnerItem, Item>) listener;
    }

    public final void bind(Item item) {
        this.item = item;
        BrandAwareCheckBox newShareActivityCheckbox = itemView.findViewById(ResId.linked_activities_checkbox);
        newShareActivityCheckbox.post(new CheckBoxRefresher(this));
    }

    @Override
    public void onAction() {
        BrandAwareCheckBox newShareActivityCheckbox = itemView.findViewById(ResId.linked_activities_checkbox);
        newShareActivityCheckbox.post(new CheckBoxRefresher(this));

    }

    public interface CheckedChangeListener<InnerItem extends CheckableListItem, Item extends DorteNorItem<? extends InnerItem>> {

        void onItemCheckedChanged(Item item, boolean isChecked);
    }
}
