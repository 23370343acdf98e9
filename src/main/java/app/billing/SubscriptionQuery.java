/*
 * Runs a subscription details query each time its Single is subscribed. The sku string of each
 * SubscriptionSku is collected and sent to the billing client as a subs query, and the client's
 * answer reaches the subscriber through PurchasesCallback. The same list and client serve every
 * subscription, and the client should already be connected.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.SingleSubscriber;

import app.billing.sku.SubscriptionSku;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionQuery<T> implements Single.OnSubscribe {
    public final List subscriptions;
    public final BillingClient billingClient;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        Iterable iterable = subscriptions;
        // The list size presizes the array, and an Iterable that is not a Collection falls back to
        // a capacity of 10.
        ArrayList skus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Every element must be a SubscriptionSku, or this loop throws ClassCastException.
        for (SubscriptionSku subscription : (Iterable<SubscriptionSku>) iterable) {
            skus.add(subscription.getSku());
        }
        ArrayList skuList = new ArrayList<>(skus);
        BillingClient client = billingClient;
        PurchasesCallback purchasesCallback = new PurchasesCallback(subscriber);
        // Query the sku details of the subscriptions; the client reports the result to the
        // callback, and a client that is not connected reports -1, so the subscriber gets null.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType("subs").build();
        client.querySkuDetailsAsync(params, purchasesCallback);
    }

    public SubscriptionQuery(List subscriptions, BillingClient billingClient) {
        this.subscriptions = subscriptions;
        this.billingClient = billingClient;
    }

}
