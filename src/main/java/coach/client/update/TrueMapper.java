/*
 * Turns any inserted row id into true; INSTANCE is shared because the mapper keeps no state.
 */
package coach.client.update;

import rx.functions.Func1;

public final class TrueMapper<T, R> implements Func1<Integer, Boolean> {
    public static final TrueMapper INSTANCE = new TrueMapper();

    public TrueMapper() {
    }

    @Override
    public Boolean call(Integer rowId) {
        return true;
    }

}
