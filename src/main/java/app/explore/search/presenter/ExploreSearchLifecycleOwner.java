/*
 * Exposes the search presenter's lifecycle field as a LifecycleOwner, reading the field on every
 * call instead of caching it.
 */
package app.explore.search.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreSearchLifecycleOwner implements LifecycleOwner {
    public final ExploreSearchPresenter presenter;

    public ExploreSearchLifecycleOwner(ExploreSearchPresenter exploreSearchPresenter) {
        this.presenter = exploreSearchPresenter;
    }

    @Override
    public final Lifecycle getLifecycle() {
        Lifecycle lifecycle = this.presenter.lifecycle;
        if (lifecycle != null) {
            return lifecycle;
        }
        // Calling getLifecycle before the presenter's lifecycle is assigned throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("lifecycle");
        throw null;
    }
}
