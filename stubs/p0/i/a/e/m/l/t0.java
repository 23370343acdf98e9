package p0.i.a.e.m.l;

import dagger.internal.Preconditions;

/**
 * Shrunk name p0.i.a.e.m.l.t0: a precondition helper class into which the shrinker merged Dagger's
 * dagger.internal.Preconditions. A thin class that hands each called member on to the real Dagger
 * runtime (see stubs/README.md).
 */
public final class t0 {
    private t0() {
    }

    /** Preconditions.checkNotNull(reference, errorMessage) */
    public static <T> T o(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /** Preconditions.checkBuilderRequirement(requirement, clazz) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void l(Object requirement, Class clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
