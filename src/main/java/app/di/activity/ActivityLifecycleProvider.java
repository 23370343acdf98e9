/*
 * Dagger factory giving the Lifecycle of the held activity, read again on each get call. A null
 * lifecycle fails the Kotlin check first, naming activity.lifecycle, before Dagger's own check
 * runs.
 */
package app.di.activity;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class ActivityLifecycleProvider implements dagger.internal.Factory {
    public final ActivityHolder holder;

    public ActivityLifecycleProvider(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public Object get() {
        Lifecycle lifecycle = this.holder.activity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "activity.lifecycle");
        Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
