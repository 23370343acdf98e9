/*
 * Passes a sku details result to an Rx single subscriber. Code 0 delivers the list, and any other
 * code is logged and delivers null as a success.
 */
package app.billing;

import app.account.data.CursorUtils;

import rx.SingleSubscriber;

import java.util.List;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

public final class PurchasesCallback implements SkuDetailsResponseListener {
    public final SingleSubscriber subscriber;

    @Override
    public final void onSkuDetailsResponse(int resultCode, List<SkuDetails> skuDetailsList) {
        if (resultCode == 0) {
            subscriber.onSuccess(skuDetailsList);
        } else {
            CursorUtils.logError("Billing Setup Failed : " + resultCode);
            // A failure still completes through onSuccess, so subscribers must check for null
            // instead of handling onError.
            subscriber.onSuccess(null);
        }
    }

    public PurchasesCallback(SingleSubscriber subscriber) {
        this.subscriber = subscriber;
    }

}
