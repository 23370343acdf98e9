package v2.a.k;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.random.Random;

/**
 * Shrunk name v2.a.k.c: the shrinker merged several Kotlin standard library facades (CollectionsKt,
 * ArraysKt, MapsKt, SetsKt, ComparisonsKt, MathKt, LazyKt, ResultKt, IntrinsicsKt) into this one
 * class. A thin class that hands each called member on to the real Kotlin stdlib (see
 * stubs/README.md for the table).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class c {
    private c() {
    }

    /** CollectionsKt.collectionSizeOrDefault */
    public static int H(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> h2(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> i2(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.mutableListOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> v2(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** ComparisonsKt.compareValues */
    public static int J(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** ComparisonsKt.compareBy(vararg selectors) */
    @SafeVarargs
    public static <T> Comparator<T> I(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    /** ResultKt.throwOnFailure */
    public static void B3(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** CollectionsKt.throwIndexOverflow */
    public static void A3() {
        CollectionsKt.throwIndexOverflow();
    }

    /** CollectionsKt.throwCountOverflow */
    public static void y3() {
        CollectionsKt.throwCountOverflow();
    }

    /** MathKt.roundToInt(float) */
    public static int d3(float value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToLong(double) */
    public static long e3(double value) {
        return MathKt.roundToLong(value);
    }

    /** MapsKt.mapCapacity */
    public static int p2(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** ArraysKt.toCollection(array, destination) */
    public static <T, C extends Collection<? super T>> C D3(T[] array, C destination) {
        return ArraysKt.toCollection(array, destination);
    }

    /** CollectionsKt.flatten */
    public static <T> List<T> v0(Iterable<? extends Iterable<? extends T>> iterable) {
        return CollectionsKt.flatten(iterable);
    }

    /** LazyKt.lazy(initializer) */
    public static <T> Lazy<T> d2(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** CollectionsKt.sortWith(MutableList, Comparator) */
    public static <T> void p3(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /** SetsKt.sortedSetOf(vararg elements) */
    @SafeVarargs
    public static <T> TreeSet<T> q3(T... elements) {
        return SetsKt.sortedSetOf(elements);
    }

    /** CollectionsKt.shuffled */
    public static <T> List<T> l3(Iterable<? extends T> iterable) {
        return CollectionsKt.shuffled(iterable);
    }

    /** CollectionsKt.lastIndex(List) */
    public static int W0(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** CollectionsKt.lastIndex(List) */
    public static int V0(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** ArraysKt.lastIndex(Object[]) */
    public static <T> int W0(T[] array) {
        return ArraysKt.getLastIndex(array);
    }

    /** ArraysKt.contains(int[], int) */
    public static boolean R(int[] array, int element) {
        return ArraysKt.contains(array, element);
    }

    /** ArraysKt.random(array, Random) */
    public static <T> T I2(T[] array, Random random) {
        return ArraysKt.random(array, random);
    }

    /** CollectionsKt.addAll(MutableCollection, Iterable) */
    public static <T> boolean l(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** SetsKt.setOf(element) */
    public static <T> java.util.Set<T> j3(T element) {
        return SetsKt.setOf(element);
    }

    /** IntrinsicsKt.intercepted(Continuation) */
    public static <T> Continuation<T> v1(Continuation<? super T> continuation) {
        return (Continuation<T>) IntrinsicsKt.intercepted((Continuation) continuation);
    }
}
