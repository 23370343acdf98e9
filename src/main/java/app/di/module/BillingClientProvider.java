/*
 * Creates a new Play Billing BillingClient.Builder for the module's activity on every get call,
 * leaving the caller to finish configuring it and build the client.
 */
package app.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

public final class BillingClientProvider implements dagger.internal.Factory {
    public final ActivityModule module;

    public BillingClientProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        FragmentActivity activity = module.activity;
        com.android.billingclient.api.BillingClient.Builder billingClient = com.android.billingclient.api.BillingClient.newBuilder(activity);
        Preconditions.checkNotNull(billingClient, "Cannot return null from a non-@Nullable @Provides method");
        return billingClient;
    }
}
