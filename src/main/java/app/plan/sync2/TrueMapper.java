/*
 * Mapper that discards its Integer input and emits true, marking the id write-back in
 * ElraLorUploader as successful.
 */
package app.plan.sync2;

import rx.functions.Func1;

public final class TrueMapper<T, R> implements Func1 {
    public static final TrueMapper INSTANCE = new TrueMapper();

    @Override
    public Object call(Object obj) {
        Integer num = (Integer) obj;
        return Boolean.TRUE;
    }


}
