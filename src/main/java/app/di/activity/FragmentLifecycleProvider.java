/*
 * Dagger factory returning the held fragment's own Lifecycle, read again on each get call; it is
 * the fragment's lifecycle, not its view's, and a null value throws NullPointerException.
 */
package app.di.activity;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class FragmentLifecycleProvider implements dagger.internal.Factory {
    public final FragmentHolder holder;

    public FragmentLifecycleProvider(FragmentHolder fragmentHolder) {
        this.holder = fragmentHolder;
    }

    @Override
    public Object get() {
        Lifecycle lifecycle = this.holder.fragment.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "fragment.lifecycle");
        Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
