/*
 * Serves the workout detail list by mapping view types to item delegates: header, day, activity
 * list and the clickable item rows. The activity list builder and the click listener passed in are
 * handed to the delegates that need them.
 */
package app.workout.detail.view.handlers;

import android.util.SparseArray;

import activity.diary.day.list.ActivityListBuilder;
import app.activity.plan.list.BribeRioDataModel;
import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import app.dortenor.ui.ActivityListDelegate;
import app.dortenor.ui.DorteNorDelegate;
import app.dortenor.viewholder.DorteNorItem;
import app.dortenor.viewholder.DorteNorViewHolder;
import workout.detail.day.WorkoutDayDelegate;
import app.workout.detail.header.WorkoutHeaderDelegate;

import o1.v.c.Intrinsics;

public final class WorkoutDelegateAdapter extends BaseItemAdapter {

    /**
     * Keyed by view type; getDelegates returns this map for the base adapter's lookups.
     */
    public SparseArray<ListItemDelegate> holderFactories = new SparseArray<>();

    public WorkoutDelegateAdapter(ActivityListBuilder<BribeRioDataModel> builder,
                                  DorteNorViewHolder.ItemClickListener<BribeRioDataModel, DorteNorItem<BribeRioDataModel>> onItemClickedListener) {
        super();
        Intrinsics.e(builder, "builder");
        Intrinsics.e(onItemClickedListener, "onItemClickedListener");
        // Types 3 and 4 are the header and the day; types 1 and 2 get the builder and the click
        // listener passed in.
        holderFactories.put(3, new WorkoutHeaderDelegate());
        holderFactories.put(4, new WorkoutDayDelegate());
        holderFactories.put(1, new ActivityListDelegate(builder));
        holderFactories.put(2, new DorteNorDelegate(onItemClickedListener));
        // Stable ids are off, so rows are not matched by item id across changes.
        setHasStableIds(false);
    }

    @Override public SparseArray<ListItemDelegate> getDelegates() {
        return holderFactories;
    }
}
