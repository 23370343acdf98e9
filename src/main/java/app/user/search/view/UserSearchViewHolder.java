/*
 * Holds one search result row. It takes a thumbnail loader from the view component created for the
 * row view and makes its own UserSearchEvents instance, and the adapter sets item on each bind.
 */
package app.user.search.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.user.search.UserSearchEvents;
import app.user.search.model.UserSearchItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for a user in a list of search results
 */
public final class UserSearchViewHolder extends RecyclerView.ViewHolder {

    public UserSearchEvents userListBus;
    public ThumbnailLoader imageLoader;
    public UserSearchItem item;

    public UserSearchViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        // The component is cast to WelriNexHeaderComponent, so a component of any other type makes
        // construction fail with ClassCastException.
        Object coachComponent = ComponentFactory.createViewComponent(itemView);
        imageLoader = ((WelriNexHeaderComponent) coachComponent).provideCoachImageLoader();
        userListBus = new UserSearchEvents();
    }
}
