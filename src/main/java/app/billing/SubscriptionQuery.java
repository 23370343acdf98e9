package app.billing;

import android.text.TextUtils;

import d3.j;
import d3.p;

import app.billing.sku.SubscriptionSku;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import p0.b.a.a.d;

import v2.a.k.c;

/**
 * Each call queries sku details of type "subs" for the given subscriptions. The results reach the
 * subscriber through PurchasesCallback.
 */
public final class SubscriptionQuery<T> implements j.f {
    public final List subscriptions;
    public final p0.b.a.a.b billingClient;

    @Override
    public void call(Object o) {
        p subscriber = (p) o;
        Iterable iterable = subscriptions;
        ArrayList skus = new ArrayList<>(c.H(iterable, 10));
        for (SubscriptionSku subscription : (Iterable<SubscriptionSku>) iterable) {
            skus.add(subscription.getSku());
        }
        ArrayList skuList = new ArrayList<>(skus);
        p0.b.a.a.b client = billingClient;
        PurchasesCallback purchasesCallback = new PurchasesCallback(subscriber);
        p0.b.a.a.c clientImpl = (p0.b.a.a.c) client;
        // Query the sku details of the subscriptions on the client's executor
        if (!clientImpl.e()) {
            // A client that is not connected reports -1 right away, and the subscriber then
            // receives null.
            purchasesCallback.a(-1, null);
        } else if (TextUtils.isEmpty("subs")) {
            p0.b.a.b.a.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            purchasesCallback.a(5, null);
        } else {
            d skuDetailsQuery = new d(clientImpl, "subs", skuList, purchasesCallback);
            // The executor is created on the first query and reused by every later query on this
            // client.
            if (clientImpl.j == null) {
                clientImpl.j = Executors.newFixedThreadPool(p0.b.a.b.a.a_5);
            }
            clientImpl.j.submit(skuDetailsQuery);
        }
    }

    public SubscriptionQuery(List subscriptions, p0.b.a.a.b billingClient) {
        this.subscriptions = subscriptions;
        this.billingClient = billingClient;
    }

}
