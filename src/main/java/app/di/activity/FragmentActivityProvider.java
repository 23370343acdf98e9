/*
 * Dagger factory returning the activity that FragmentHolder captured when it was built, the same
 * object on each call; a null value throws NullPointerException with Dagger's @Provides message.
 */
package app.di.activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

public final class FragmentActivityProvider implements dagger.internal.Factory {
    public final FragmentHolder holder;

    public FragmentActivityProvider(FragmentHolder fragmentHolder) {
        this.holder = fragmentHolder;
    }

    @Override
    public Object get() {
        FragmentActivity fragmentActivity = this.holder.activity;
        Preconditions.checkNotNull(fragmentActivity, "Cannot return null from a non-@Nullable @Provides method");
        return fragmentActivity;
    }
}
