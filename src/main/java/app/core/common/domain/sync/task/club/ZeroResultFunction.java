/*
 * Shared stateless combiner for Single.zip in StoreClubsFunction, so the club writes yield one
 * plain value.
 */
package app.core.common.domain.sync.task.club;

import rx.functions.FuncN;

/**
 * Ignores the zipped results and emits 0.
 */
public final class ZeroResultFunction<R> implements FuncN {
    public static final ZeroResultFunction INSTANCE = new ZeroResultFunction<>();

    @Override
    public Object call(Object... args) {
        return 0;
    }
}
