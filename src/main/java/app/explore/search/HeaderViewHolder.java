/*
 * Holds a header row's view, the item most recently bound to it and the listener for type clicks;
 * item is mutable and is reassigned by every bind, listener is fixed at construction, and creating
 * the holder also builds the view component from the item view and asks it for a coach image
 * loader.
 */
package app.explore.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.explore.search.model.ExploreSearchItem;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public ExploreSearchItem item;
    public final HeaderClickListener listener;

    public interface HeaderClickListener {
        void onTypeClick(ExploreSearchItem.ItemType itemType);
    }

    public HeaderViewHolder(View view, HeaderClickListener headerClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(headerClickListener, "listener");
        this.listener = headerClickListener;
        ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(view)).provideCoachImageLoader();
    }
}
