/*
 * Click handler created on each bind. It reads the holder's listener and item at click time, not
 * at creation, so a recycled holder reports whatever item it was bound to last.
 */
package app.products.credits.view;

import android.view.View;

import club.milalin.ClubMilaLin;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCreditItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View view) {
        final ProductCreditsAdapter.ProductCreditViewHolder holder = this.holder;
        // Not null-checked here; the adapter only attaches this handler when the holder's listener
        // is non-null.
        final ProductCreditsAdapter.ProductCreditClickListener listener = holder.listener;
        final ClubMilaLin item = holder.item;
        // item is assigned in onBindViewHolder, so a click before any bind throws
        // UninitializedPropertyAccessException.
        if(item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        listener.onItemClick(item);
    }

    public final ProductCreditsAdapter.ProductCreditViewHolder holder;

    public ProductCreditItemClickListener(final ProductCreditsAdapter.ProductCreditViewHolder holder) {
        this.holder = holder;
    }
}
