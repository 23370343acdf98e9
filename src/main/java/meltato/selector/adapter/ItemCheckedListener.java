/*
 * Forwards each checkbox toggle to the activity's presenter, passing the toggled item and its new
 * checked state to onItemSelectionChanged.
 */
package meltato.selector.adapter;

import app.meltato.items.MeltaToListItem;
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;

public final class ItemCheckedListener implements MeltaToSelectorAdapter.OnItemToggledListener {
    public final ProgressMetricsSelectorActivity activity;

    public ItemCheckedListener(final ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemToggled(MeltaToListItem item, boolean isChecked) {
        // The presenter is read from the activity on every toggle rather than stored.
        activity.getPresenter().onItemSelectionChanged(item, isChecked);
    }
}
