/*
 * Wraps billing client setup and subscription lookups. initialize builds a client from the shared
 * builder, starts its connection and suspends until BillingSetupListener resumes with the client
 * or null. querySubscriptions returns a Single that asks a connected client for subscription
 * details through SubscriptionQuery.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import rx.Single;

import app.billing.sku.SubscriptionSku;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class IabInteractor {

    public BillingClient.Builder billingClientBuilder;

    /**
     * billingClientBuilder must already hold a Context; the builder rejects a null listener.
     */
    public final Object initialize(PurchasesUpdatedListener listener, Continuation<? super BillingClient> continuation) {
        // SafeContinuation accepts a single resume, and getOrThrow can then tell whether the
        // result has already arrived.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        BillingClient.Builder builder = billingClientBuilder;
        BillingClient billingClient = builder.setListener(listener).build();
        BillingSetupListener billingSetupListener = new BillingSetupListener(safeContinuation, billingClient);
        // Connect the billing client; the outcome is reported to the setup listener
        billingClient.startConnection(billingSetupListener);
        // If the listener has already resumed, this returns the result at once; otherwise it
        // returns the suspension marker, and the caller stays suspended until the callback fires.
        return safeContinuation.getOrThrow();
    }

    public final Single<List<SkuDetails>> querySubscriptions(BillingClient client, List<? extends SubscriptionSku> subscriptions) {
        SubscriptionQuery subscriptionQuery = new SubscriptionQuery<>(subscriptions, client);
        // Single.create is lazy: no query is sent until something subscribes, and each
        // subscription sends a new query.
        Single single = Single.create(subscriptionQuery);
        return single;
    }

}
