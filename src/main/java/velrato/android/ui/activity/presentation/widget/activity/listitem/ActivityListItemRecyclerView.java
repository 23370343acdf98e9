/*
 * A vertical list for activity items whose rows can be reordered by dragging once a drag listener
 * is set.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.reorder.DragCallback;
import activity.diary.day.list.ActivityListAdapter;

/**
 * A RecyclerView with a vertical list layout and drag and drop support.
 */

public class ActivityListItemRecyclerView extends RecyclerView {

    /**
     * Null until setDragAndDropListener runs; callers can use it to start drags on rows.
     */
    public ItemTouchHelper touchHelper;

    public ActivityListItemRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // A LinearLayoutManager is vertical by default.
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(final ActivityListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setDragAndDropListener(final DragCallback.DragListener dragListener) {
        final DragCallback dragAndDropCallback = new DragCallback(dragListener);
        // Each call builds and attaches a new helper around a callback that wraps the listener.
        touchHelper = new ItemTouchHelper(dragAndDropCallback);
        touchHelper.attachToRecyclerView(this);
    }
}
