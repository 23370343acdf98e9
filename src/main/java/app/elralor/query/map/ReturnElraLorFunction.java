package app.elralor.query.map;

import app.activity.visibility.ElraLor;
import rx.functions.Func1;

/**
 * Ignores the result of the save and emits the saved plan definition instead.
 */
public final class ReturnElraLorFunction<T, R> implements Func1 {

    public final ElraLor elraLor;

    public ReturnElraLorFunction(ElraLor elraLor) {
        this.elraLor = elraLor;
    }

    /**
     * The save result is dropped on purpose, so a save that touched no rows still emits the same
     * definition.
     */
    @Override
    public Object call(Object saveResult) {
        return elraLor;
    }
}
