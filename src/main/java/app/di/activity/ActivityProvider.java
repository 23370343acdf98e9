/*
 * Dagger factory returning the activity held by ActivityHolder, the same instance on each get; a
 * null activity throws NullPointerException with Dagger's @Provides message.
 */
package app.di.activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

public final class ActivityProvider implements dagger.internal.Factory {
    public final ActivityHolder holder;

    public ActivityProvider(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public Object get() {
        FragmentActivity fragmentActivity = this.holder.activity;
        Preconditions.checkNotNull(fragmentActivity, "Cannot return null from a non-@Nullable @Provides method");
        return fragmentActivity;
    }
}
