/*
 * Returns the activity FragmentModule captured when it was built, not a new getActivity lookup, so
 * the value stays fixed even if the fragment later detaches.
 */
package app.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

public final class FragmentActivityProvider implements dagger.internal.Factory {
    public final FragmentModule module;

    public FragmentActivityProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        FragmentActivity activity = this.module.activity;
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
