/*
 * Click callback for one navigation card row. When invoked, it forwards the item currently bound
 * to its holder to the adapter's CardListener and returns Unit. The item is read at click time, so
 * a recycled holder reports whatever item it was bound to last. If no item was ever bound, an
 * UninitializedPropertyAccessException is thrown.
 */
package app.account.navigation.view;

import android.view.View;

import app.widget.card.navigation.item.NavigationCardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final NavigationCardAdapter.NavigationCardViewHolder holder;

    public CardClickAction(NavigationCardAdapter.NavigationCardViewHolder navigationCardViewHolder) {
        super(1);
        this.holder = navigationCardViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        NavigationCardAdapter.NavigationCardViewHolder navigationCardViewHolder = this.holder;
        NavigationCardAdapter.CardListener listener = navigationCardViewHolder.getAdapter().listener;
        NavigationCardItem navigationCardItem = navigationCardViewHolder.item;
        if (navigationCardItem != null) {
            listener.onCardClick(navigationCardItem);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }
}
