package app.products.credits.presenter;

import java.util.Comparator;

import club.milalin.ClubMilaLin;

public final class ProductNameComparator<T> implements Comparator<T> {

    @Override
    public final int compare(final T obj, final T obj2) {
        // Both objects must be ClubMilaLin, otherwise the cast throws ClassCastException;
        // ordering is decided entirely by the wrapped comparator on serviceName.
        return this.comparator.compare(((ClubMilaLin)obj).serviceName, ((ClubMilaLin)obj2).serviceName);
    }

    public final Comparator comparator;

    public ProductNameComparator(final Comparator comparator) {
        this.comparator = comparator;
    }
}
