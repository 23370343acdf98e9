package app.di.activity;

import androidx.lifecycle.Lifecycle;

import o1.v.c.i;

import p0.i.a.e.m.l.t0;

/**
 * Uses the fragment's own lifecycle, which can end before its activity's does.
 */
public final class FragmentLifecycleProvider implements dagger.internal.Factory {
    public final FragmentHolder holder;

    public FragmentLifecycleProvider(FragmentHolder fragmentHolder) {
        this.holder = fragmentHolder;
    }

    @Override
    public Object get() {
        Lifecycle lifecycle = this.holder.fragment.getLifecycle();
        i.d(lifecycle, "fragment.lifecycle");
        // Rejects null because the provided lifecycle is declared non-nullable.
        t0.o(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
