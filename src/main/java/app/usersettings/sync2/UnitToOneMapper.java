package app.usersettings.sync2;

import rx.functions.Func1;

/**
 * Maps the completion of the preference update to a positive result.
 */
public final class UnitToOneMapper<T, R> implements Func1 {
    public static final UnitToOneMapper INSTANCE = new UnitToOneMapper<>();

    @Override
    public Object call(Object obj) {
        return 1;
    }
}
