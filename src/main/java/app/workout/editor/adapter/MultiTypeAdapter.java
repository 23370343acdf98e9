package app.workout.editor.adapter;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;

/**
 * Adapter of the workout editor days: view type 0 for a day, type 1 for the add-day button.
 */
public final class MultiTypeAdapter extends BaseItemAdapter {
    public SparseArray<ListItemDelegate> delegates;

    public MultiTypeAdapter() {
        SparseArray<ListItemDelegate> sparseArray = new SparseArray<>();
        this.delegates = sparseArray;
        sparseArray.put(0, new WorkoutEditorDayDelegate());
        this.delegates.put(1, new AddDayDelegate());
        // Stable ids are on, so each item's id must stay unique and fixed.
        setHasStableIds(true);
    }

    @Override // app.core.list.BaseItemAdapter
    public SparseArray<ListItemDelegate> getDelegates() {
        return this.delegates;
    }
}
