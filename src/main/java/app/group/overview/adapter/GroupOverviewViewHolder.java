/*
 * Holds one group card's view along with what the delegate and the click listener need. These are
 * an image loader from the inflating context's view component, a GroupsCache of its own, and the
 * bound item.
 */
package app.group.overview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.groups.data.GroupsCache;
import app.group.overview.model.GroupListItem;

import o1.v.c.Intrinsics;

public final class GroupOverviewViewHolder extends RecyclerView.ViewHolder {
    public GroupsCache groupOverviewBus;
    public ThumbnailLoader imageLoader;
    /**
     * Null until bindViewHolder assigns it; the click listener is attached only after that
     * assignment.
     */
    public GroupListItem item;

    public GroupOverviewViewHolder(View itemView) {
        super(itemView);
        Intrinsics.e(itemView, "itemView");
        // The view component is cast without checking, so the inflating context must supply a
        // WelriNexHeaderComponent.
        Object component = ComponentFactory.createViewComponent(itemView);
        this.imageLoader = ((WelriNexHeaderComponent) component).provideCoachImageLoader();
        this.groupOverviewBus = new GroupsCache();
    }
}
