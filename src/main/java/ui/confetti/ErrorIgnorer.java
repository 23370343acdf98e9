package ui.confetti;

/** Ignores errors from the confetti timer. */
public final class ErrorIgnorer<T> implements rx.functions.Action1 {
    public static final ErrorIgnorer instance = new ErrorIgnorer<>();

    @Override
    public void call(Object error) {
    }
}
