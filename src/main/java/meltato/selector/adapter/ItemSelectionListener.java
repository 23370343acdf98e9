/*
 * Forwards each toggle to the activity's presenter through onItemSelectionChanged, the same as
 * ItemCheckedListener.
 */
package meltato.selector.adapter;

import app.meltato.items.MeltaToListItem;
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;

public final class ItemSelectionListener implements MeltaToSelectorAdapter.OnItemToggledListener {
    public final ProgressMetricsSelectorActivity activity;

    public ItemSelectionListener(final ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemToggled(MeltaToListItem listItem, boolean isSelected) {
        // The presenter is looked up at call time, so the listener needs only the activity
        // reference.
        activity.getPresenter().onItemSelectionChanged(listItem, isSelected);
    }
}
