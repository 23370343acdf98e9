package o1.r;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Shrunk name o1.r.CollectionsKt: kotlin.collections.CollectionsKt (with MapsKt.mapOf merged in by the
 * shrinker). A thin class that hands each called member on to the real Kotlin stdlib (see
 * stubs/README.md for the table).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CollectionsKt {
    protected CollectionsKt() {
    }

    /** toMutableList */
    public static <T> List<T> W(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toMutableList(iterable);
    }

    /** toMutableList */
    public static <T> List<T> S(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toMutableList(iterable);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    /** toMutableSet */
    public static <T> Set<T> X(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toMutableSet(iterable);
    }

    /** toSet */
    public static <T> Set<T> Y(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }

    /** toLongArray */
    public static long[] R(Collection<Long> collection) {
        return kotlin.collections.CollectionsKt.toLongArray(collection);
    }

    /** first(List) */
    public static <T> T n(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** first(Iterable) */
    public static <T> T o(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.first(iterable);
    }

    /** firstOrNull(List) */
    public static <T> T p(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** lastOrNull(List) */
    public static <T> T z(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /** last(List) */
    public static <T> T y(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** getOrNull(List, index) */
    public static <T> T q(List<? extends T> list, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** indexOf(Iterable, element) */
    public static <T> int r(Iterable<? extends T> list, T element) {
        return kotlin.collections.CollectionsKt.indexOf(list, element);
    }

    /** indexOf(Iterable, element) */
    public static <T> int s(Iterable<? extends T> iterable, T element) {
        return kotlin.collections.CollectionsKt.indexOf(iterable, element);
    }

    /**
     * joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, mask):
     * each set bit of mask takes that argument's default (1 separator ", ", 2 prefix "", 4 postfix "",
     * 8 limit -1, 16 truncated "...", 32 transform null).
     */
    public static <T> String w(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        if ((mask & 1) != 0) separator = ", ";
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 8) != 0) limit = -1;
        if ((mask & 16) != 0) truncated = "...";
        if ((mask & 32) != 0) transform = null;
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform);
    }

    /** sorted */
    public static <T extends Comparable<? super T>> List<T> M(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.sorted(iterable);
    }

    /** sortedWith */
    public static <T> List<T> N(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take */
    public static <T> List<T> O(Iterable<? extends T> iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }

    /** distinct */
    public static <T> List<T> h(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.distinct(iterable);
    }

    /** asSequence */
    public static <T> Sequence<T> b(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.asSequence(iterable);
    }

    /** maxOrNull */
    public static <T extends Comparable<? super T>> T B(Iterable<? extends T> iterable) {
        java.util.Iterator<? extends T> it = iterable.iterator();
        if (!it.hasNext()) return null;
        T max = it.next();
        while (it.hasNext()) {
            T e = it.next();
            if (max.compareTo(e) < 0) max = e;
        }
        return max;
    }

    /** plus(Collection, Iterable) */
    public static <T> List<T> D(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }

    /** MapsKt.mapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> A(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
