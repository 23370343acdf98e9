/*
 * Returns the fragment's own Lifecycle, which follows the fragment rather than its host activity,
 * throwing NullPointerException if that lifecycle is null.
 */
package app.di.module;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

public final class FragmentLifecycleProvider implements dagger.internal.Factory {
    public final FragmentModule module;

    public FragmentLifecycleProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Lifecycle fragmentLifecycle = module.fragment.getLifecycle();
        Preconditions.checkNotNull(fragmentLifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return fragmentLifecycle;
    }
}
