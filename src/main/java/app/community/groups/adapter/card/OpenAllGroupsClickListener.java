/*
 * Click handler that opens the group overview through the navigator held by an ExploreItemDelegate
 * holder. The navigator is read at click time and throws UninitializedPropertyAccessException if
 * it was never set.
 */
package app.community.groups.adapter.card;

import app.deeplink.Navigator;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class OpenAllGroupsClickListener implements View.OnClickListener {

    public final ExploreItemDelegate.ExploreViewHolder viewHolder;

    @Override
    public final void onClick(View it) {
        Navigator navigator = viewHolder.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }

        navigator.openGroupOverview();
    }

    public OpenAllGroupsClickListener(ExploreItemDelegate.ExploreViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
