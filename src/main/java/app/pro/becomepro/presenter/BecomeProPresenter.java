package app.pro.becomepro.presenter;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.pro.becomepro.interactor.BecomeProInteractor;
import app.pro.becomepro.interactor.ProIabInteractor;
import app.userprofile.UserProfileManager;

import p0.b.a.a.b;
import p0.b.a.a.g_2;
import p0.b.a.a.l;

public final class BecomeProPresenter extends LifecycleScopeActivity implements BecomeProInteractor.BecomeProInteractorListener {
    public BecomeProView view;
    public BecomeProInteractor becomeProInteractor;
    public AnalyticsTracker analyticsInteractor;
    public UserProfileManager userDetails;
    public ProIabInteractor proIabInteractor;
    public boolean isPurchasing;
    public ProIabInteractor.ProMembershipPrices prices;
    public l billingClient;
    public b billingFlowParams;

    public interface BecomeProView {
        void showProFeatures();
        void showLoader();
        void hideLoader();
        void showPriceOptions();
        void hidePriceOptions();
        void showTrialDays(int days);
        void hideTrialInfo();
        void showMonthlyPriceLabel(String label);
        void showErrorLoadingPricesMessage();
        void showMonthlyPrice(double price);
        void showYearlyPrice(double price);
        void showYearlyMonthlyPrice(double price);
        void showYearlyDiscount(int discount);
        void showPurchaseError();
        void showYearlyPriceLabel(String label);
        void showCurrencySymbol(String symbol);
        void showPurchaseSuccess();
        void finish();
        void launchSubscriptionPurchaseFlow(b billingFlowParams1, g_2 presenter);
    }

    @Override
    public void onPurchaseSuccess() {
        getPurchaseView(this).showPurchaseSuccess();
    }

    @Override
    public void onPurchaseError() {
    }

    public static final BecomeProView getPurchaseView(BecomeProPresenter presenter) {
        return presenter.view;
    }
}
