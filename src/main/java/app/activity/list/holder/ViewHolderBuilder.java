/*
 * Factory and shared configuration for activity row holders. It keeps the long-click, drag-start,
 * row-mode and details callbacks given at construction, plus mutable settings. createHolder passes
 * the builder itself to each new ActivityViewHolder, so every holder it makes is given the same
 * configuration object.
 */
package app.activity.list.holder;

import android.view.View;
import app.activity.list.holder.listener.ThumbnailClickListener;

import activity.diary.day.list.ActivityListBuilder;
import activity.diary.day.list.RowActions;
import app.player.model.PlayerItem;
import o1.v.c.Intrinsics;

public final class ViewHolderBuilder {

    public final LongClickCallback longClickListener;
    public final DragStartCallback dragStartListener;
    public final RowActions.ViewHolderCallback mode;
    public final DetailsCallback detailsListener;

    /** Settings the holders read when they are created; set them before the first bind. */
    public boolean selectionEnabled;
    public ActivityListBuilder.ClickListener<PlayerItem> clickListener;
    public ThumbnailClickListener thumbnailClickListener;
    public ActivityListBuilder.CheckListener<PlayerItem> checkedChangeListener;

    public ViewHolderBuilder(LongClickCallback longClickListener, DragStartCallback dragStartListener, RowActions.ViewHolderCallback mode, DetailsCallback detailsListener) {
        this.longClickListener = longClickListener;
        this.dragStartListener = dragStartListener;
        this.mode = mode;
        this.detailsListener = detailsListener;
    }

    /**
     * Each call makes a fresh holder; the builder keeps no list of the holders it has created.
     */
    public ActivityListBuilder.ItemBinder createHolder(View itemView) {
        Intrinsics.e(itemView, "itemView");
        return (ActivityListBuilder.ItemBinder)(new ActivityViewHolder(itemView, this));
    }

    /**
     * Edits requested from an expanded row; the cardio methods take only the item, while the
     * strength set reps and weight edits also take the set's index.
     */
    public interface DetailsCallback {
        void onCardioDistanceChanged(PlayerItem item);

        void onCardioDurationChanged(PlayerItem item);

        void onCardioHeartRateChanged(PlayerItem item);

        void onCardioIntervalChanged(PlayerItem item);

        void onStrengthSetAdded(PlayerItem item);

        void onStrengthSetRepsChanged(PlayerItem item, int index);

        void onStrengthSetWeightChanged(PlayerItem item, int index);
    }

    public interface DragStartCallback {
        void onDragStarted(PlayerItem item);
    }

    /** A row's change (a linked group's row: LinkedItemChangeCallback); its drag start is one. */
    public interface ItemChangeCallback extends DragStartCallback {
        void onChange(PlayerItem item);

        /**
         * Default that makes a drag start count as a change, so implementers write only onChange.
         */
        @Override
        default void onDragStarted(PlayerItem item) {
            onChange(item);
        }
    }

    public interface LongClickCallback {
        void onItemLongClicked(PlayerItem item);
    }
}
