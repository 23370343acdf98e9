/*
 * Presenter for the become-pro screen. It holds the billing client, the loaded prices and the
 * chosen SKU details. It receives purchase outcomes from the interactor through the interactor's
 * listener interface. On success it tells its view to show the purchase success state.
 */
package app.pro.becomepro.presenter;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.pro.becomepro.interactor.BecomeProInteractor;
import app.pro.becomepro.interactor.ProIabInteractor;
import app.userprofile.UserProfileManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

public final class BecomeProPresenter extends LifecycleScopeActivity implements BecomeProInteractor.BecomeProInteractorListener {
    public BecomeProView view;
    public BecomeProInteractor becomeProInteractor;
    public AnalyticsTracker analyticsInteractor;
    public UserProfileManager userDetails;
    public ProIabInteractor proIabInteractor;
    public boolean billingReady;
    public ProIabInteractor.ProMembershipPrices prices;
    public SkuDetails skuDetails;
    public BillingClient billingActivity;

    /**
     * These are the operations the screen gives the presenter: loader, price and per-week labels,
     * saving percentages, plan button selection, finishing, and starting the billing purchase flow
     * with a client and flow parameters.
     */
    public interface BecomeProView {
        void showLoader();
        void hideLoader();
        void showErrorLoadingPricesMessage();
        void deselectAllButtons();
        void selectMonthButton();
        void selectQuarterButton();
        void selectYearButton();
        void setMonthlyPrice(String price);
        void setQuarterlyPrice(String price);
        void setYearlyPrice(String price);
        void setQuarterlyPerWeekFromMonthly(double price);
        void setQuarterlyPerWeek(double price);
        void setYearlyPerWeek(double price);
        void setQuarterlySavingPercent(int percentage);
        void setYearlySavingPercent(int percentage);
        void showPurchaseSuccess();
        void finishWithOkResult();
        void finish();
        void launchSubscriptionPurchaseFlow(BillingClient client, BillingFlowParams params);
    }

    @Override
    public void onPurchaseSuccess() {
        getPurchaseView(this).showPurchaseSuccess();
    }

    @Override
    public void onPurchaseError() {
    }

    /**
     * Static accessor for the view field, used by onPurchaseSuccess. It returns whatever view is
     * attached, or null if none has been set.
     */
    public static final BecomeProView getPurchaseView(BecomeProPresenter presenter) {
        return presenter.view;
    }
}
