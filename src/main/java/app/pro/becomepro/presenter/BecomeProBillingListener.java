/*
 * Passes every purchase update from the billing library, unchanged, to the presenter's interactor.
 * The interactor decides whether the update is a success, an error or nothing. The presenter's
 * interactor field must be set before the first update arrives.
 */
package app.pro.becomepro.presenter;

import app.pro.becomepro.interactor.BecomeProInteractor;

import java.util.List;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class BecomeProBillingListener implements PurchasesUpdatedListener {

    public final BecomeProPresenter presenter;

    @Override
    public final void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        BecomeProInteractor becomeProInteractor = this.presenter.becomeProInteractor;
        becomeProInteractor.handlePurchaseResult(responseCode, purchases);
    }

    public BecomeProBillingListener(BecomeProPresenter presenter) {
        this.presenter = presenter;
    }
}
