/*
 * A list adapter whose delegate map holds exactly one entry: view type 1 is rendered by
 * TrainingDetailsAdapterDelegate.
 */
package app.training.display;

import android.util.SparseArray;

import app.activity.list.holder.ViewHolderBuilder;
import app.activity.list.holder.TrainingDetailsAdapterDelegate;
import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;

public final class PlanTypeAdapterHolder extends BaseItemAdapter {

    /**
     * Keyed by view type; getDelegates returns this same array, so later entries also reach the
     * adapter.
     */
    public SparseArray<ListItemDelegate> typeViews = new SparseArray<>();
    public PlanTypeAdapterHolder() {
        ViewHolderBuilder scoreViewBuilder = new ViewHolderBuilder(null, null, null, null);

        // Key 1 must match BribeRioDataModel.getViewType, or those rows find no delegate.
        typeViews.put(1, new TrainingDetailsAdapterDelegate(scoreViewBuilder));
    }

    @Override
    public SparseArray<ListItemDelegate> getDelegates() {
        return typeViews;
    }

}
