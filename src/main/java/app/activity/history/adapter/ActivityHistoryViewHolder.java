/*
 * Base row holder for the activity history list: each subclass inflates its own card content and
 * fills it in bind from a record's TypeData. The constructor reads a primary ColorLabel from a
 * diary view component built for the item view and creates the ActivityHistoryViewKeys that click
 * listeners check before publishing.
 */
package app.activity.history.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.domain.branding.ColorLabel;
import app.component.lifecycle.ResourceComponentImpl;
import app.activity.playlist.DiaryComponentFactory;
import app.activity.history.model.ActivityRecord.TypeData;
import app.activity.history.view.ActivityHistoryViewKeys;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityHistoryViewHolder extends RecyclerView.ViewHolder {
    public ColorLabel component;
    public ActivityHistoryViewKeys bus;

    public abstract void bind(TypeData typeData);

    public ActivityHistoryViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        ColorLabel colorLabel = ((ResourceComponentImpl) DiaryComponentFactory.createDiaryViewComponent(view)).appComponent.primaryColor();
        // A null color throws here at construction instead of failing later where the color is
        // used.
        dagger.internal.Preconditions.checkNotNull(colorLabel, "Cannot return null from a non-@Nullable component method");
        this.component = colorLabel;
        this.bus = new ActivityHistoryViewKeys();
    }

    /**
     * Non-static inner class, so each instance is created through a holder and keeps a reference
     * to it.
     */
    public final class ItemPosition {
        public final int position;

        public ItemPosition(int position) {
            this.position = position;
        }
    }
}
