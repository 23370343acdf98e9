/*
 * Same behavior as ActivityContextProvider: returns the module's stored activity unchanged,
 * throwing NullPointerException if it is null.
 */
package app.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

public final class ActivityProvider implements dagger.internal.Factory {
    public final ActivityModule module;

    public ActivityProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        FragmentActivity activity = module.activity;
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
