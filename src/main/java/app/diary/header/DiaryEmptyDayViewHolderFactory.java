/*
 * Builds and binds the list rows for days with no entries. createViewHolder inflates the empty-day
 * layout and gives the holder this factory's listener. bindViewHolder stores the DiaryEmptyItem on
 * the holder and installs an EmptyDayClickListener that, on tap, reports that item through the
 * listener.
 */
package app.diary.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.diary.item.DiaryEmptyItem;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryEmptyDayViewHolderFactory implements ListItemDelegate {
    public final DiaryAdapter.ItemListener listener;

    /**
     * Static nested holder, so it carries its own listener reference instead of reaching back into
     * the factory.
     */
    public static final class DiaryEmptyDayViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned on each bind and read at click time; null before the first bind.
         */
        public DiaryEmptyItem item;
        public final DiaryAdapter.ItemListener listener;

        public DiaryEmptyDayViewHolder(View view, DiaryAdapter.ItemListener itemListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(itemListener, "listener");
            this.listener = itemListener;
        }
    }

    public DiaryEmptyDayViewHolderFactory(DiaryAdapter.ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        this.listener = itemListener;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // Both casts throw ClassCastException if a holder or item of another type reaches this
        // delegate.
        DiaryEmptyDayViewHolder holder = (DiaryEmptyDayViewHolder) viewHolder;
        DiaryEmptyItem item = (DiaryEmptyItem) listItem;
        Intrinsics.checkNotNullParameter(item, "item");
        holder.item = item;
        // A fresh listener is set on each bind; it reads holder.item at click time rather than
        // capturing the item passed here.
        holder.itemView.setOnClickListener(new EmptyDayClickListener(holder));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = ViewUtils.inflate(viewGroup, R.layout.view_holder_diary_empty_day, false, 2);
        return new DiaryEmptyDayViewHolder(view, this.listener);
    }
}
