package o1.v.c;

/**
 * The other shrunk name of kotlin.jvm.internal.Intrinsics (see stubs/README.md): its members are
 * those of {@link Intrinsics}.
 */
public final class i extends Intrinsics {
    private i() {
    }
}
