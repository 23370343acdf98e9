/*
 * Gives a class a coroutine scope tied to a lifecycle that is assigned later. The scope is built
 * lazily by ScopeInitializer on the first getScope call and cached in scope$delegate, so lifecycle
 * must be set before that first call. Later reassignments of lifecycle do not change the scope
 * already built.
 */
package app.base3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class LifecycleScopeHolder {
    public Lifecycle lifecycle;
    /**
     * Holds the lazily created scope; ScopeInitializer runs once and its result is reused for
     * every later getScope call.
     */
    public final Lazy scope$delegate = LazyKt.lazy(new ScopeInitializer());

    public final class ScopeInitializer extends Lambda<LifecycleCoroutineScope> implements Function0<LifecycleCoroutineScope> {
        public ScopeInitializer() {
            super(0);
        }

        @Override
        public final LifecycleCoroutineScope invoke() {
            // The field is read at first access, not at construction, which is why lifecycle can
            // be assigned after this object is built.
            Lifecycle lifecycle = LifecycleScopeHolder.this.lifecycle;
            if (lifecycle != null) {
                return LifecycleKt.getCoroutineScope(lifecycle);
            }
            // If lifecycle is still unset, this path ends in an exception instead of returning a
            // scope.
            Intrinsics.m("lifecycle");
            throw null;
        }
    }

    public final LifecycleCoroutineScope getScope() {
        return (LifecycleCoroutineScope) this.scope$delegate.getValue();
    }
}
