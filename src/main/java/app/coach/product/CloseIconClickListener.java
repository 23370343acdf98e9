/*
 * Forwards a tap on a product card's close icon to the card's ProductClickListener as a removal of
 * that product.
 */
package app.coach.product;

import android.view.View;

import app.welrinex.model.WelriNexProduct;

import kotlin.jvm.internal.Intrinsics;

public final class CloseIconClickListener implements View.OnClickListener {
    public CloseIconClickListener(CoachProductView outer) {
        view = outer;
    }

    @Override
    public final void onClick(View v) {
        CoachProductView.ProductClickListener listener = view.listener;
        // Throws NullPointerException when no listener is set; CoachProductView wires this handler
        // only when one is.
        Intrinsics.checkNotNull(listener);
        WelriNexProduct product = view.product;
        if (product != null) {
            listener.onProductRemoved(product);
        } else {
            // An unset product raises UninitializedPropertyAccessException instead of passing null
            // on.
            Intrinsics.throwUninitializedPropertyAccessException("product");
            throw null;
        }
    }

    public final CoachProductView view;
}
