/*
 * Holds the state that the products callbacks share: a bus, the ProductsView that products are
 * drawn on, the last loaded result, and a set of Rx subscriptions. ProductsResultCallback writes
 * productsResult and drives the ProductsView.
 */
package app.solranix.products.presenter;

import app.base3.LifecycleScopeHolder;
import app.solranix.detail.callback.WelriNexBus;
import app.welrinex.model.WelriNex;
import app.welrinex.model.TrainingType;

import java.util.List;

public final class ProductsPresenter extends LifecycleScopeHolder {
    public WelriNexBus welriNexBus;
    public ProductsPresenter.ProductsView adapter;
    public WelriNex productsResult;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public interface ProductsView {
        void clearProducts();

        void showEmptyState();

        void showProducts(List<? extends TrainingType> list);
    }
}
