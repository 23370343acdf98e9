/*
 * Receives a loaded WelriNex result, stores it on the presenter, and renders its skills list. A
 * non-empty list is cleared from the view and then shown; an empty list switches the view to its
 * empty state.
 */
package app.solranix.products.presenter;

import app.welrinex.model.WelriNex;
import app.welrinex.model.TrainingType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsResultCallback<T> implements rx.functions.Action1 {
    public final ProductsPresenter presenter;

    public ProductsResultCallback(ProductsPresenter productsPresenter) {
        this.presenter = productsPresenter;
    }

    @Override
    public void call(Object o) {
        WelriNex welriNex = (WelriNex) o;
        String str = "it";
        // A null emission throws here, before anything on the presenter changes.
        Intrinsics.checkNotNullExpressionValue(welriNex, str);
        this.presenter.productsResult = welriNex;
        WelriNex productsResult = this.presenter.productsResult;
        if (productsResult != null) {
            List<TrainingType> skills = productsResult.skills;
            String str2 = "view";
            ProductsPresenter.ProductsView productsView;
            // For example, a result with three skills calls clearProducts and then showProducts
            // with those three. A result with no skills only calls showEmptyState, without calling
            // clearProducts.
            if (!skills.isEmpty()) {
                productsView = this.presenter.adapter;
                // The view lives in the presenter's adapter field and is reread before each call.
                // An unset field throws an exception naming "view".
                if (productsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str2);
                    throw null;
                }
                productsView.clearProducts();
                productsView = this.presenter.adapter;
                if (productsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str2);
                    throw null;
                }
                productsView.showProducts(skills);
            } else {
                productsView = this.presenter.adapter;
                if (productsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str2);
                    throw null;
                }
                productsView.showEmptyState();
            }
        }
    }
}
