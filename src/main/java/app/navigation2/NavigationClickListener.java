/*
 * Forwards a click on any view it is attached to as onHolderClick on the owner's listener. It
 * ignores which view was clicked.
 */
package app.navigation2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        NavigationCardsView.Listener listener2 = this.owner.listener;
        if (listener2 != null) {
            listener2.onHolderClick();
            return;
        }
        // Reached when the owner's listener has not been set. The click then throws instead of
        // being dropped.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    public NavigationClickListener(NavigationCardsView navigationCardsView) {
        this.owner = navigationCardsView;
    }

    public final NavigationCardsView owner;
}
