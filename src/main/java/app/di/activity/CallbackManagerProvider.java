/*
 * Dagger factory creating a new Facebook CallbackManager on every get, so each injection site gets
 * its own instance. The holder serves only a null check: throw null raises NullPointerException
 * when no holder was supplied.
 */
package app.di.activity;

import com.facebook.CallbackManager;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class CallbackManagerProvider implements dagger.internal.Factory {
    public final ActivityHolder holder;

    public CallbackManagerProvider(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public Object get() {
        if (this.holder == null) {
            throw null;
        }
        CallbackManager manager = CallbackManager.Factory.create();
        Intrinsics.checkNotNullExpressionValue(manager, "CallbackManager.Factory.create()");
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
