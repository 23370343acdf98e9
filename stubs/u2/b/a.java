package u2.b;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * Shrunk name u2.b.a: dagger.internal.DoubleCheck. A thin class that hands each called member on to
 * the real Dagger runtime (see stubs/README.md).
 */
public final class a {
    private a() {
    }

    /** DoubleCheck.provider */
    public static <T> Provider<T> a(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
