/*
 * Func1 that maps any list, including an empty one, to TRUE.
 */
package activity.player.presenter.coroutine;

import java.util.List;
import rx.functions.Func1;

public final class AlwaysTrueMapper<T, R> implements Func1<List<T>, Boolean> {
    /**
     * One shared instance is enough because the mapper holds no state.
     */
    public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper<>();

    public AlwaysTrueMapper() {
    }

    @Override
    public Boolean call(List<T> list) {
        return Boolean.TRUE;
    }
}
