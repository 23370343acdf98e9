package app.medicalinfo.sync;

/**
 * Shared consumer that takes each Long count from the merged sync and does nothing with it.
 */
public final class NoOpLongAction<T> implements rx.functions.Action1 {
    public static final NoOpLongAction instance = new NoOpLongAction<>();

    @Override
    public void call(Object obj) {
        // The value is ignored; only its type is checked
        Long l = (Long) obj;
    }
}
