package app.solranix.products.sorting;

import app.welrinex.model.WelriNexProduct;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders products by their name fields; every element is cast to WelriNexProduct, so any other
 * type fails with ClassCastException.
 */
public final class ProductPriceComparator<T> implements Comparator<T> {
    public ProductPriceComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        T t3 = t;
        T t4 = t2;
        return ComparisonsKt.compareValues(((WelriNexProduct) t3).name, ((WelriNexProduct) t4).name);
    }
}
