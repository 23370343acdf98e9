package v2.a.k;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shrunk name v2.a.k.CollectionUtils: merged Kotlin stdlib helpers. Only listOf(element) is left: its
 * one caller (GraphItemForwarder) hands it an array, which this single-element overload wraps as one
 * element where the real CollectionsKt.listOf would take the array's elements (see stubs/README.md).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
