package v2.common.util;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

/**
 * Shrunk name v2.common.util.CollectionUtils: merged Kotlin stdlib helpers. A thin class that hands
 * each called member on to the real Kotlin stdlib (see stubs/README.md).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** MathKt.roundToInt(float) */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
