package app.usersettings.sync2;

import rx.functions.Func1;

/**
 * Maps the completion of a subsequent step in the process to a positive result.
 */
public final class UnitToOneIgnoredMapper<T, R> implements Func1 {
    public static final UnitToOneIgnoredMapper INSTANCE = new UnitToOneIgnoredMapper<>();

    @Override
    public Object call(Object obj) {
        return 1;
    }
}
