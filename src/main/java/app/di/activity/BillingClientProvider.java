/*
 * Dagger factory that starts a Play Billing client builder bound to the held activity. Each get
 * returns a new, unbuilt BillingClient.Builder, so the caller must finish configuring it and call
 * build itself.
 */
package app.di.activity;

import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class BillingClientProvider implements dagger.internal.Factory {
    public final ActivityHolder holder;

    public BillingClientProvider(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public Object get() {
        com.android.billingclient.api.BillingClient.Builder newBuilder = com.android.billingclient.api.BillingClient.newBuilder(this.holder.activity);
        Intrinsics.checkNotNullExpressionValue(newBuilder, "BillingClient.newBuilder(activity)");
        Preconditions.checkNotNull(newBuilder, "Cannot return null from a non-@Nullable @Provides method");
        return newBuilder;
    }
}
