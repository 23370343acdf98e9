/*
 * Holds the state that the product-load callbacks share and change directly: the view they report
 * to, the product list (empty until a load succeeds) and the display cap.
 */
package app.products.credits.presenter;

import java.util.List;

import app.base3.LifecycleScopeHolder;
import app.club.credit.repository.ClubMilaLinRepository;
import club.milalin.ClubMilaLin;
import app.deeplink.DeepLinkHandler;
import app.userprofile.UserProfileManager;
import kotlin.collections.EmptyList;

public final class ProductCreditsPresenter extends LifecycleScopeHolder {

    public interface ProductCreditsView {
        void showLoader();
        void showProducts(List<club.milalin.ClubMilaLin> list);
        void showError();

        boolean isActive();
    }

    public DeepLinkHandler deeplinkHandler;

    public UserProfileManager clubContext;

    /**
     * Must be set before results or errors arrive, otherwise both callbacks throw
     * UninitializedPropertyAccessException.
     */
    public ProductCreditsView view;

    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public ClubMilaLinRepository productsUseCase;

    public List<club.milalin.ClubMilaLin> products = EmptyList.INSTANCE;

    /**
     * ProductsLoadedAction keeps at most this many products; 0 would show an empty list.
     */
    public int maxProducts = 5;

}
