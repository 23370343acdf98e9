package v2.core.collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shrunk name v2.core.collection.CollectionUtils: Kotlin's CollectionsKt. A thin class that hands
 * each called member on to the real Kotlin stdlib (see stubs/README.md).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
