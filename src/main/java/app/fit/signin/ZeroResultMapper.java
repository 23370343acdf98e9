/*
 * Stateless shared mapper that discards whatever list it receives and emits 0.
 */
package app.fit.signin;

import java.util.List;

public final class ZeroResultMapper<T, R> implements rx.functions.Func1 {
    public static final ZeroResultMapper INSTANCE = new ZeroResultMapper<>();

    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        return 0;
    }
}
