/*
 * Event row holder that stores the click listener for its row. At construction it gets a coach
 * image loader from a view-scoped component built on the item view.
 */
package app.schedule.overview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.schedule.overview.items.ScheduleEventItem;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleEventViewHolder extends RecyclerView.ViewHolder {

    public final EventClickListener listener;
    /**
     * Not final, so it can be replaced after construction; it starts as the loader from the
     * component.
     */
    public ThumbnailLoader presenter;

    public interface EventClickListener {
        void onEventClicked(ScheduleEventItem scheduleEventItem);
    }

    public ScheduleEventViewHolder(View view, EventClickListener eventClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(eventClickListener, "listener");
        this.listener = eventClickListener;
        // The cast assumes ComponentFactory returns a WelriNexHeaderComponent for this view; if it
        // does not, a ClassCastException ends construction.
        WelriNexHeaderComponent welriNexHeaderComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
        this.presenter = welriNexHeaderComponent.provideCoachImageLoader();
        welriNexHeaderComponent.provideCoachContextFacade();
    }
}
