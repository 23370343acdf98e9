package app.sync.task2.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Single;
import rx.functions.FuncN;

/**
 * Helpers for lists of singles.
 */
public final class Singles {

    private Singles() {
    }

    /**
     * One single that emits the values of all the given singles, in their order.
     */
    public static <T> Single<List<T>> zipAll(List<Single<T>> singles) {
        if (singles.isEmpty()) {
            return Single.just(new ArrayList<T>());
        }
        return Single.zip(singles, new FuncN<List<T>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<T> call(Object... values) {
                return new ArrayList<>((List<T>) (List<?>) Arrays.asList(values));
            }
        });
    }
}
