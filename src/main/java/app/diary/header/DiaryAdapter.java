/*
 * List adapter for the diary that maps each view type to the delegate that creates and binds its
 * rows. The same ItemListener is handed to every delegate that reports clicks, and rows are looked
 * up by position through getItemAt.
 */
package app.diary.header;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryAdapter extends BaseItemAdapter {
    public final ItemListener listener;
    /**
     * Keyed by view type: 2 labeled divider, 3 day header, 4 empty day, 5 class event, 6 workout,
     * 7 single activities, 8 external activity, 10 calendar end; DiaryItemClickInteractor switches
     * on the same numbers 5 to 8.
     */
    public final SparseArray<ListItemDelegate> viewHolderFactories;

    public static interface ItemListener {
        void onItemClicked(ListItem listItem);

        void onItemSelected(ListItem listItem);
    }

    public DiaryAdapter(ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        this.listener = itemListener;
        SparseArray<ListItemDelegate> sparseArray = new SparseArray<>();
        this.viewHolderFactories = sparseArray;
        // Called in the constructor, before any observer can be registered; RecyclerView throws if
        // stable ids are changed while observers are attached.
        setHasStableIds(false);
        sparseArray.put(3, new StickyHeaderAdapter(itemListener));
        sparseArray.put(4, new DiaryEmptyDayViewHolderFactory(itemListener));
        sparseArray.put(5, new ClassEventViewHolderFactory(itemListener));
        sparseArray.put(6, new WorkoutDelegate(itemListener));
        sparseArray.put(7, new SingleActivitiesDelegate(itemListener));
        sparseArray.put(8, new ExternalActivityViewHolderFactory(itemListener));
        sparseArray.put(2, new LabeledDividerDelegate());
        sparseArray.put(10, new CalendarEndViewHolderFactory());
    }

    @Override
    public SparseArray<ListItemDelegate> getDelegates() {
        return this.viewHolderFactories;
    }

    public final ListItem getItemAt(int position) {
        // Delegates to List.get, so a position outside the item list throws
        // IndexOutOfBoundsException.
        return getItems().get(position);
    }
}
