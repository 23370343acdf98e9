/*
 * Returns the Lifecycle of the module's activity on each get call; a null activity fails on
 * getLifecycle before the null check runs.
 */
package app.di.module;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

public final class ActivityLifecycleProvider implements dagger.internal.Factory {
    public final ActivityModule module;

    public ActivityLifecycleProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Lifecycle activityLifecycle = module.activity.getLifecycle();
        Preconditions.checkNotNull(activityLifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return activityLifecycle;
    }
}
