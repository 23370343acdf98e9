/*
 * RxJava error callback for the product load: whatever throwable arrives, it only tells the
 * presenter's view to show its error state.
 */
package app.products.credits.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsErrorAction<T> implements rx.functions.Action1 {

    @Override
    public void call(Object th) {
        ProductCreditsPresenter.ProductCreditsView productCreditsView = this.presenter.view;
        if (productCreditsView != null) {
            productCreditsView.showError();
        } else {
            // Reached when no view was ever attached; the throwable itself is never inspected.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    public final ProductCreditsPresenter presenter;

    public ProductsErrorAction(final ProductCreditsPresenter productCreditsPresenter) {
        this.presenter = productCreditsPresenter;
    }
}
