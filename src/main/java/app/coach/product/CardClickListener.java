/*
 * Forwards a tap on a product card to the card's ProductClickListener as a product click.
 */
package app.coach.product;

import android.view.View;

import app.welrinex.model.WelriNexProduct;

import kotlin.jvm.internal.Intrinsics;

public final class CardClickListener implements View.OnClickListener {
    public CardClickListener(CoachProductView outer) {
        view = outer;
    }

    @Override
    public final void onClick(View v) {
        CoachProductView.ProductClickListener listener = view.listener;
        // Throws NullPointerException if there is no listener, but CoachProductView attaches this
        // handler only when a listener exists.
        Intrinsics.checkNotNull(listener);
        WelriNexProduct product = view.product;
        if (product != null) {
            listener.onProductClicked(product);
        } else {
            // product is late-initialized, so an unset one raises
            // UninitializedPropertyAccessException instead of reporting a null product.
            Intrinsics.throwUninitializedPropertyAccessException("product");
            throw null;
        }
    }

    public final CoachProductView view;
}
