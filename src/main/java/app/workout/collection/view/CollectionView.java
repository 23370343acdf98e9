/*
 * Shows a titled content block holding a horizontally scrolling list of workout items.
 * onContentReady inflates the layout, gives the RecyclerView a horizontal LinearLayoutManager and
 * keyline spacing, and attaches a new WorkoutListAdapter. setWorkoutItems then pushes items into
 * that adapter, so it must run after onContentReady. Child views are found through a lazily built
 * map from id to view.
 */
package app.workout.collection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.core.list.ListItem;
import app.filter.decoration.SpacingDecoration;
import app.res.ViewIds;
import app.workout.list.WorkoutListAdapter;
import ui.scaffold.BaseContentLayout;

import java.util.HashMap;
import java.util.List;

public class CollectionView extends BaseContentLayout {
    /**
     * Null until onContentReady runs; setWorkoutItems reads it without a check.
     */
    public WorkoutListAdapter adapterCompact;
    public OnClickListener titleClickListener;
    /**
     * Built on first lookup; maps a view id to the child view found for it.
     */
    public HashMap viewCache;

    public CollectionView(Context context) {
        super(context);
    }

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onContentReady() {
        // Inflated with no parent and then set as content, so the layout's views exist before the
        // lookups below.
        View view = inflate(getContext(), R.layout.widget_collection_view, null);
        setContentView(view);
        resetContentPadding();

        // Goes through the cache, so later lookups of the same id return the same view.
        RecyclerView list = (RecyclerView) findCachedViewById(ViewIds.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        int keyline1 = (int) getResources().getDimension(R.dimen.keyline1);
        list.addItemDecoration(new SpacingDecoration(keyline1));

        // Starts with no items; setWorkoutItems fills it in later.
        adapterCompact = new WorkoutListAdapter(null);
        list.setAdapter(adapterCompact);
    }

    @Override
    public void onContentVisible() {

    }

    @Override
    public void setupViews() {
    }

    @Override
    public boolean shouldDisplay() {
        return true;
    }

    /**
     * @param workoutListItems The items to show in the horizontally scrollable list of this collection.
     */
    public final void setWorkoutItems(List<ListItem> workoutListItems) {
        adapterCompact.setItems(workoutListItems);
        // Asks the adapter to rebind every row, since the list was replaced as a whole.
        adapterCompact.notifyDataSetChanged();
    }

    public final WorkoutListAdapter getAdapterCompact() {
        return adapterCompact;
    }

    public final void setAdapterCompact(WorkoutListAdapter adapterCompact) {
        // Only swaps the field; the RecyclerView keeps the adapter attached in onContentReady.
        this.adapterCompact = adapterCompact;
    }

    public final void setCollectionTitle(String title) {
        setTitle(title);
    }

    public final void setTitleClickListener(OnClickListener clickListener) {
        this.titleClickListener = clickListener;
        findCachedView(R.id.content_title).setOnClickListener(clickListener);
    }

    /** Looks a child view up once and keeps it by id. */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A view that was not found is stored as null, so the next call for that id searches
        // again.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
