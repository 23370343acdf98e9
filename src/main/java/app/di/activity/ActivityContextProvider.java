/*
 * Dagger factory that hands out the activity held by an ActivityHolder; each get returns that same
 * instance, and a null activity makes get throw NullPointerException with Dagger's @Provides
 * message.
 */
package app.di.activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

public final class ActivityContextProvider implements dagger.internal.Factory {
    public final ActivityHolder holder;

    public ActivityContextProvider(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public Object get() {
        FragmentActivity fragmentActivity = this.holder.activity;
        Preconditions.checkNotNull(fragmentActivity, "Cannot return null from a non-@Nullable @Provides method");
        return fragmentActivity;
    }
}
