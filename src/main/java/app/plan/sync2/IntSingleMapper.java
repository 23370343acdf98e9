/*
 * Mapper that wraps an Integer write result in a Single for flatMap, used on the plan row and plan
 * instance updates in ElraLorUploader.
 */
package app.plan.sync2;

import rx.Single;
import rx.functions.Func1;

public final class IntSingleMapper<T, R> implements Func1 {
    public static final IntSingleMapper ZERO_MAPPER = new IntSingleMapper<>(0);
    public static final IntSingleMapper ONE_MAPPER = new IntSingleMapper<>(1);
    public final int mapperId;

    // Both instances wrap the integer result in a Single.
    @Override
    public final Object call(Object obj) {
        // Only the ids 0 and 1 are handled; any other mapperId makes call throw a
        // NullPointerException.
        switch (this.mapperId) {
            case 0:
                return Single.just((Integer) obj);
            case 1:
                return Single.just((Integer) obj);
            default:
                throw null;
        }
    }

    public IntSingleMapper(int mapperId) {
        this.mapperId = mapperId;
    }
}
