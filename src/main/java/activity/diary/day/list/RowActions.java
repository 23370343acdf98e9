/*
 * Callbacks for list refresh and clearing, plus a nested hook that is told when a view holder is
 * selected.
 */
package activity.diary.day.list;

import androidx.recyclerview.widget.RecyclerView;

public interface RowActions
{
    interface ViewHolderCallback
    {
        void onViewHolderSelected(RecyclerView.ViewHolder viewHolder);
    }

    void onRefresh();
    void onCleared();
}
