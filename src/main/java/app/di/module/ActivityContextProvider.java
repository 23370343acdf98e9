/*
 * Supplies the FragmentActivity held by an ActivityModule through Dagger's Factory interface,
 * throwing NullPointerException when the module's activity is null.
 */
package app.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

public final class ActivityContextProvider implements dagger.internal.Factory {
    public final ActivityModule module;

    public ActivityContextProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        FragmentActivity activity = module.activity;
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
