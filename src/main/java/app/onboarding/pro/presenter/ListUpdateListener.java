/*
 * Sets the pro intake presenter's isProcessing flag from the purchase history: true when a past
 * purchase has the same SKU as the quarterly free trial in freeTrialResult, and false when none
 * does.
 */
package app.onboarding.pro.presenter;

import java.util.ArrayList;
import java.util.List;

import app.pro.becomepro.interactor.ProIabInteractor.ProMembershipPrices;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetails;
import kotlin.collections.CollectionsKt;

public final class ListUpdateListener implements PurchaseHistoryResponseListener {
    public final ProIntakePresenter presenter;

    public ListUpdateListener(ProIntakePresenter proIntakePresenter) {
        this.presenter = proIntakePresenter;
    }

    @Override
    public final void onPurchaseHistoryResponse(int i, List<Purchase> list) {
        // Only response code 0 with a non-empty list is used; any other code, a null or empty
        // list, or missing prices or trial SKU leaves isProcessing as it was.
        if (i == 0) {
            if (!(list == null || list.isEmpty())) {
                ProMembershipPrices proMembershipPrices = this.presenter.freeTrialResult;
                SkuDetails details = proMembershipPrices != null ? proMembershipPrices.getFreeTrialQuarterly() : null;
                String sku = details != null ? details.getSku() : null;
                if (sku != null) {
                    ProIntakePresenter proIntakePresenter = this.presenter;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Purchase item : list) {
                        arrayList.add(item.getSku());
                    }
                    // Example: purchases with SKUs a and b and a trial SKU of b set isProcessing
                    // true, while a trial SKU of c sets it false.
                    proIntakePresenter.isProcessing = arrayList.contains(sku);
                }
            }
        }
    }
}
