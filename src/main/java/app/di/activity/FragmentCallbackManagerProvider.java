/*
 * Fragment-level counterpart of CallbackManagerProvider: each get creates a fresh Facebook
 * CallbackManager, so callers that must share one have to pass the returned object around. A null
 * FragmentHolder makes get throw NullPointerException before any manager is made.
 */
package app.di.activity;

import com.facebook.CallbackManager;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class FragmentCallbackManagerProvider implements dagger.internal.Factory {
    public final FragmentHolder holder;

    public FragmentCallbackManagerProvider(FragmentHolder fragmentHolder) {
        this.holder = fragmentHolder;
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
