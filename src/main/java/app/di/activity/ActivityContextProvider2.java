/*
 * Same behaviour as ActivityContextProvider: get returns the holder's activity, the same object on
 * every call, and throws NullPointerException if it is null.
 */
package app.di.activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

public final class ActivityContextProvider2 implements dagger.internal.Factory {
    public final ActivityHolder holder;

    public ActivityContextProvider2(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public Object get() {
        FragmentActivity fragmentActivity = this.holder.activity;
        Preconditions.checkNotNull(fragmentActivity, "Cannot return null from a non-@Nullable @Provides method");
        return fragmentActivity;
    }
}
