package app.billing;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import d3.j;

import app.billing.sku.SubscriptionSku;

import java.util.ArrayList;
import java.util.List;

import o1.t.d;
import o1.t.i;

import p0.b.a.a.h;
import p0.b.a.a.k;
import p0.b.a.a.l;

import v2.a.k.c;

/**
 * Connects the billing client and builds subscription queries. initialize resumes with the
 * connected client on code 0, otherwise with null.
 */
public final class IabInteractor {

    public p0.b.a.a.b.b_2 billingClientBuilder;

    /**
     * billingClientBuilder must already hold a Context. The listener is stored on the builder
     * before the null checks run.
     */
    public final Object initialize(k listener, d<? super p0.b.a.a.b> continuation) {
        i safeContinuation = new i<>(c.v1(continuation));
        p0.b.a.a.b.b_2 builder = billingClientBuilder;
        builder.b = listener;
        Context context = builder.a;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        p0.b.a.a.c billingClient = new p0.b.a.a.c(context, listener);
        BillingSetupListener billingSetupListener = new BillingSetupListener(safeContinuation, billingClient);

        // Connect the billing client; the outcome is reported to the setup listener
        if (billingClient.e()) {
            p0.b.a.b.a.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            // A live connection reports success at once and does not bind again.
            billingSetupListener.b(0);
        } else {
            int connectionState = billingClient.a_5;
            if (connectionState == 1) {
                p0.b.a.b.a.f("BillingClient", "Client is already in the process of connecting to billing service.");
                // An in-progress or closed client both report code 5, so the caller gets null.
                billingSetupListener.b(5);
            } else if (connectionState == 3) {
                p0.b.a.b.a.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                billingSetupListener.b(5);
            } else {
                // Marks the client as connecting before any registration or binding. Every failure
                // branch below puts it back to 0 so a later call can try again.
                billingClient.a_5 = 1;
                p0.b.a.a.a broadcastManager = billingClient.c;
                p0.b.a.a.a.b purchasesReceiver = broadcastManager.b;
                Context receiverContext = broadcastManager.a_5;
                IntentFilter purchasesFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The flag stops the purchases receiver from being registered twice across
                // repeated setups.
                if (!purchasesReceiver.b) {
                    receiverContext.registerReceiver(broadcastManager.b, purchasesFilter);
                    purchasesReceiver.b = true;
                }
                IntentFilter intentFilter = new IntentFilter("proxy_activity_response_intent_action");
                h localBroadcastManager = h.a(billingClient.d);
                BroadcastReceiver broadcastReceiver = billingClient.k;
                // Both maps change together under one lock, so they stay consistent with each
                // other.
                synchronized (localBroadcastManager.b) {
                    h.c receiverRecord = new h.c(intentFilter, broadcastReceiver);
                    ArrayList<IntentFilter> filters = localBroadcastManager.b.get(broadcastReceiver);
                    if (filters == null) {
                        filters = new ArrayList<>(1);
                        localBroadcastManager.b.put(broadcastReceiver, filters);
                    }
                    filters.add(intentFilter);
                    // Adds one record for each action of the filter, and this filter has exactly
                    // one.
                    for (int i2 = 0; i2 < intentFilter.countActions(); i2++) {
                        String action = intentFilter.getAction(i2);
                        ArrayList<h.c> records = localBroadcastManager.c.get(action);
                        if (records == null) {
                            records = new ArrayList<>(1);
                            localBroadcastManager.c.put(action, records);
                        }
                        records.add(receiverRecord);
                    }
                }
                p0.b.a.b.a.e("BillingClient", "Starting in-app billing setup.");
                // The connection object is created before binding so that the bind outcome reaches
                // billingSetupListener.
                billingClient.f = billingClient.new b(billingSetupListener, null);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // The intent is limited to the Play Store package, so an empty result means no
                // matching service.
                List<ResolveInfo> queryIntentServices = billingClient.d.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // Binds only when the first match belongs to that package and names a
                        // service.
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("libraryVersion", "1.1");
                            // A successful bind reports nothing here. Only failures report code 3
                            // in this method.
                            if (billingClient.d.bindService(intent2, billingClient.f, 1)) {
                                Log.isLoggable("BillingClient", 2);
                            } else {
                                p0.b.a.b.a.f("BillingClient", "Connection to Billing service is blocked.");
                                billingClient.a_5 = 0;
                                Log.isLoggable("BillingClient", 2);
                                billingSetupListener.b(3);
                            }
                        } else {
                            p0.b.a.b.a.f("BillingClient", "The device doesn't have valid Play Store.");
                            billingClient.a_5 = 0;
                            Log.isLoggable("BillingClient", 2);
                            billingSetupListener.b(3);
                        }
                    } else {
                        billingClient.a_5 = 0;
                        Log.isLoggable("BillingClient", 2);
                        billingSetupListener.b(3);
                    }
                } else {
                    // With no matching service, the state resets and the same code 3 is reported
                    // as for a blocked bind.
                    billingClient.a_5 = 0;
                    Log.isLoggable("BillingClient", 2);
                    billingSetupListener.b(3);
                }
            }
        }
        return safeContinuation.a();
    }

    /**
     * Only wraps the list and client. The query itself runs in SubscriptionQuery.call.
     */
    public final j<List<l>> querySubscriptions(p0.b.a.a.b client, List<? extends SubscriptionSku> subscriptions) {
        SubscriptionQuery subscriptionQuery = new SubscriptionQuery<>(subscriptions, client);
        j single = new j<>(subscriptionQuery);
        return single;
    }

}
