package o1.r;

/**
 * The other shrunk name of kotlin.collections.CollectionsKt (see stubs/README.md): its members are
 * those of {@link CollectionsKt}.
 */
public final class k extends CollectionsKt {
    private k() {
    }
}
