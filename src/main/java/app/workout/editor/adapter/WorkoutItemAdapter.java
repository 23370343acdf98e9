/*
 * Adapter made of two delegates keyed by view type. Type 1 draws activity rows with the given list
 * builder. Type 2 draws DorteNor rows that report item clicks and check box changes to the given
 * listeners. All three constructor arguments are checked for null before any delegate is created.
 */
package app.workout.editor.adapter;

import android.util.SparseArray;

import activity.diary.day.list.ActivityListBuilder;
import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import app.dortenor.viewholder.CheckableItemHolder.CheckedChangeListener;
import app.dortenor.viewholder.DorteNorViewHolder.ItemClickListener;
import app.workout.editor.days.LinkedActivityItem;
import app.workout.editor.days.SelectableDorteNor;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutItemAdapter extends BaseItemAdapter {
    public SparseArray<ListItemDelegate> delegates;

    public WorkoutItemAdapter(ActivityListBuilder<LinkedActivityItem> activityListBuilder, ItemClickListener<LinkedActivityItem, SelectableDorteNor> itemClickListener, CheckedChangeListener<? extends LinkedActivityItem, ? super SelectableDorteNor> checkedChangeListener) {
        super();
        Intrinsics.checkNotNullParameter(activityListBuilder, "builder");
        Intrinsics.checkNotNullParameter(itemClickListener, "onItemClickedListener");
        Intrinsics.checkNotNullParameter(checkedChangeListener, "checkBoxChangedListener");
        // Items whose view type is neither 1 nor 2 have no delegate in this array.
        SparseArray<ListItemDelegate> sparseArray = new SparseArray<>();
        this.delegates = sparseArray;
        sparseArray.put(1, new ActivityListItemDelegate(activityListBuilder));
        this.delegates.put(2, new DorteNorDelegate(itemClickListener, checkedChangeListener));
        // With stable ids off, RecyclerView does not use getItemId to match rows between updates,
        // so items here need not supply unique ids.
        setHasStableIds(false);
    }

    @Override // app.core.list.BaseItemAdapter
    public SparseArray<ListItemDelegate> getDelegates() {
        return this.delegates;
    }
}
