package app.heartrate.presenter3;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns an empty list when loading the graph entries fails.
 */
public final class EmptyListOnError<T, R> implements Func1<Throwable, List<? extends R>> {
    /**
     * Raw shared instance; it keeps no state, so one instance serves every caller.
     */
    public static final EmptyListOnError INSTANCE = new EmptyListOnError<>();

    @Override
    public final List<R> call(Throwable error) {
        // A new mutable list on each error, so callers never share or modify a common instance.
        return new ArrayList<>();
    }
}
